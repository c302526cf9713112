/*
 * One incidental cost entry with its date, name, description and amount of money.
 */
package com.sytera.wow.domain.model.response.stat;

import java.util.Date;

public class ColdStorageIncidentalsDetailModel {
    public Date Date;
    public String IncidentalsName;
    public String Desc;
    public double Money;
}
