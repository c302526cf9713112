/*
 * Expense entry stamped with recid and recdate, holding a tag, name, money and desc.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

public class IncidentalModel {
    public int recid;
    public Date recdate;
    public String tag;
    public String name;
    public double money;
    public String desc;
}
