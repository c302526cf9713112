/*
 * Holds one Total summary and a list of per-day Item rows that share most fields; Gson renames the
 * short keys to readable Java names through SerializedName, while totalcost and profit keep their
 * key names. Total stores its period in month, Item keeps date as a String, so no date parsing
 * happens. All figures are primitive doubles, so an unset one reads as 0.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointOfSaleStatByMonthEntity extends EntityBase{

    /**
     * total : {"dy_totalpay":0,"zf_total":8112.776099999999,"xs_amount":4933.418,"xs_totalprice":6543.843,"dh_amount":100.62,"sh_amount":22.31,"date":"2015-05","totalcost":5580;"profit" : 963.843}
     * data : [{"date":"2015-05-01","dy_totalpay":0,"zf_total":5180.423399999999,"xs_amount":2529.018,"xs_totalprice":3485.183,"dh_amount":15,"sh_amount":22.31,"totalcost":3000,"profit":485.183},{"date":"2015-05-06","dy_totalpay":0,"zf_total":2799.3366999999998,"xs_amount":1869.8699999999999,"xs_totalprice":2413.66,"dh_amount":31.64,"sh_amount":0,"totalcost":2000,"profit":413.66},{"date":"2015-05-08","dy_totalpay":0,"zf_total":0,"xs_amount":0,"xs_totalprice":0,"dh_amount":1,"sh_amount":0,"totalcost":0,"profit":0},{"date":"2015-05-17","dy_totalpay":0,"zf_total":53.9358,"xs_amount":5.28,"xs_totalprice":7.4,"dh_amount":1,"sh_amount":0,"totalcost":6,"profit":1.4},{"date":"2015-05-25","dy_totalpay":0,"zf_total":50.07,"xs_amount":491.59000000000003,"xs_totalprice":612,"dh_amount":51.98,"sh_amount":0,"totalcost":580,"profit":32},{"date":"2015-05-29","dy_totalpay":0,"zf_total":0,"xs_amount":0,"xs_totalprice":0,"dh_amount":0,"sh_amount":0,"totalcost":0,"profit":0},{"date":"2015-05-30","dy_totalpay":0,"zf_total":0,"xs_amount":22.38,"xs_totalprice":25.6,"dh_amount":0,"sh_amount":0,"totalcost":20,"profit":5.6},{"date":"2015-05-31","dy_totalpay":0,"zf_total":29,"xs_amount":13.67,"xs_totalprice":0,"dh_amount":0,"sh_amount":0,"totalcost":0,"profit":0}]
     */

    public Total total;
    /**
     * date : 2015-05-01
     * dy_totalpay : 0
     * zf_total : 5180.423399999999
     * xs_amount : 2529.018
     * xs_totalprice : 3485.183
     * dh_amount : 15
     * sh_amount : 22.31
     * totalcost : 3000
     * profit : 485.183
     */

    public List<Item> data;

    public static class Total {
        /**
         * dy_totalpay : 0
         * zf_total : 8112.776099999999
         * xs_amount : 4933.418
         * xs_totalprice : 6543.843
         * dh_amount : 100.62
         * sh_amount : 22.31
         * date : 2015-05
         * totalcost : 5580;
         * "profit" : 963.843
         */

        @SerializedName("dy_totalpay")
        public double transport;
        @SerializedName("zf_total")
        public double expenditure;
        @SerializedName("xs_amount")
        public double sales;
        @SerializedName("xs_totalprice")
        public double saletotal;
        @SerializedName("dh_amount")
        public double arrived;
        @SerializedName("sh_amount")
        public double loss;
        /**
         * month receives the date key; Item keeps that key in a field named date instead.
         */
        @SerializedName("date")
        public String month;
        public double totalcost;
        /**
         * In the sample profit equals saletotal minus totalcost: 6543.843 − 5580 = 963.843 for the
         * total.
         */
        public double profit;
    }

    /**
     * Item repeats Total's mappings, so a renamed key must be changed in both classes.
     */
    public static class Item {
        public String date;
        @SerializedName("dy_totalpay")
        public double transport;
        @SerializedName("zf_total")
        public double expenditure;
        @SerializedName("xs_amount")
        public double sales;
        @SerializedName("xs_totalprice")
        public double saletotal;
        @SerializedName("dh_amount")
        public double arrived;
        @SerializedName("sh_amount")
        public double loss;
        public double totalcost;
        /**
         * Per row the sample follows the same rule, e.g. 3485.183 − 3000 = 485.183 and 2413.66 −
         * 2000 = 413.66.
         */
        public double profit;
    }
}
