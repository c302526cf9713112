/*
 * Spending entry holding tag, name, src_name, dst_name, gs_name and desc. Its money field is a
 * boxed Double and so can be null.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

public class SpendingNoteModel {
    public int recid;
    public Date recdate;
    public String tag;
    public String name;
    public String src_name;
    public String dst_name;
    public String gs_name;
    public String desc;
    public Double money;
}
