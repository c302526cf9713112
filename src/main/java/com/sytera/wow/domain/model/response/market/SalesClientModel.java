/*
 * Serializable client record holding contact details, last payment, debt, credit_limit,
 * credit_warn, org, note and openorder. DayJournalDetailModel and SalesNoteModel both list it in
 * khdata.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;

public class SalesClientModel implements Serializable {
    public String mobile;
    public String name;
    public double lastpay;
    public Date lastpay_time;
    public double debt;
    public double credit_limit;
    public double credit_warn;
    public String org;
    public String note;
    public int openorder;
}
