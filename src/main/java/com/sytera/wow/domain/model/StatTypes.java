/*
 * Integer codes one through six that label each kind of statistic record; only these constants are
 * declared, with no lookup or validation.
 */
package com.sytera.wow.domain.model;

public class StatTypes {
    public final static int STAT_DELIVERY = 1;  //外销
    public final static int STAT_SALES = 2;  //零售
    public final static int STAT_RECEIVE = 3;  //调拨入库
    public final static int STAT_LOCAL_PURCHASE = 4; //本地采购
    public final static int STAT_LOSS = 5; //自然损耗
    public final static int STAT_INVENTORY = 6; //库存信息
}
