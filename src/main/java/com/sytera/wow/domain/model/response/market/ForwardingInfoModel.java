/*
 * Serializable entry with recid, a state code, client name and mobile, and a vegetable name. It
 * also holds the amount, unitprice, realpay and logiprice figures, all stored as plain doubles.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;

public class ForwardingInfoModel implements Serializable {
    public int recid;
    public int state;
    public Date recdate;
    public String kehu_name;
    public String kehu_mobile;
    public String vegname;
    public double amount;
    public double unitprice;
    public double realpay;
    public double logiprice;
}
