/*
 * Holds a boxed count and a list of dated rows, each naming a vegetable, an xs and an lk by guid
 * and name, with quantities, costs, prices and profits as doubles.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

import java.util.List;

/**
 * 返回的实体
 */

public class VegetableProfitStatEntity extends EntityBase{

    public Integer count;
    /**
     * date : 2015-07-02
     * profit : 0.08
     * ch_amount : 1
     * xs_guid : GHL_001
     * lk_guid : LK_001
     * ch_kilo : 720
     * ch_kilocost : 0
     * ch_unitcost : 0
     * xs_kiloprice : 0
     * xs_unitprice : 0
     * unitprofit : 0
     * vegname : 白菜
     */

    public List<Item> data;

    public class Item {
        public String date;
        public double profit;
        public double ch_amount;
        /**
         * xs_name and lk_name sit beside the guids but are absent from the sample, so they may
         * stay null.
         */
        public String xs_name;
        public String lk_name;
        public String xs_guid;
        public String lk_guid;
        public double ch_kilo;
        public double ch_kilocost;
        public double ch_unitcost;
        public double xs_kiloprice;
        public double xs_unitprice;
        public double unitprofit;
        public String vegname;
    }
}
