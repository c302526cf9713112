/*
 * Confirmation record whose realpay and debt_cancel are boxed Doubles and so can be null;
 * xsjl_recid and xsjl_recdate point to a sales note.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

public class SalesClientConfirmModel {
    public int recid;
    public Date recdate;
    public Double realpay;
    public Double debt_cancel;
    public int xsjl_recid; //销售单
    public Date xsjl_recdate; //销售单
}
