/*
 * Serializable sales note with state, handleType and billsnum, the totalprice, imprest, realpay
 * and debt_cancel totals, clients in khdata and SalesVegetableItem lines. The totals are stored as
 * given and are not summed here.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalesNoteModel implements Serializable {
    public int recid;
    public Date recdate;
    public String xs_guid;
    public int state;
    public String handleType;
    public String billsnum;
    public double totalprice;
    public double imprest;
    public List<SalesClientModel> khdata;
    public List<SalesVegetableItem> vegdata;
    public double realpay;
    public double debt_cancel;
}
