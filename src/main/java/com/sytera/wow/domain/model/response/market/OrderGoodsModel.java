/*
 * Order summary row that sorts by xs_name and then by recdate.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;

public class OrderGoodsModel implements Serializable, Comparable<OrderGoodsModel> {
    public int recid;
    public String xs_guid;
    public String xs_name;
    public Date recdate;
    public int state;
    public String assigner_guid;
    public String assigner_name;
    public String usr_guid;
    public String usr_name;
    public double totalamount;
    public double totalweight;

    @Override
    public int compareTo(OrderGoodsModel another) {
        int result = xs_name.compareTo(another.xs_name);
        if (result == 0) {
            return recdate == another.recdate || recdate.equals(another.recdate) ? 0 : recdate.after(another.recdate) ? 1 : -1;
        } else {
            return result;
        }
    }
}
