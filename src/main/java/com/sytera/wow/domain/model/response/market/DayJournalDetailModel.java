/*
 * Serializable record holding one journal entry's money totals and its client entries in khdata.
 * The totals are stored as given and are not summed from khdata here.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

// 日报详情
public class DayJournalDetailModel implements Serializable {
    public int recid;
    public Date recdate;
    public String xs_guid;
    public double totalprice;
    public double imprest;
    public double realpay;
    public double debt;
    public double debt_cancel = 0;
    public List<SalesClientModel> khdata;
}
