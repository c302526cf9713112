/*
 * Holds a count and an array of per-vegetable rows of double quantities, unit costs and prices,
 * each with an array of JD entries pairing a Date with an amount.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

//统计信息实体——用于统计，销售，仓库， 进货，报损，盘亏，滞销，断货情况
public class GeneralStatEntity extends EntityBase {

    /**
     * vegname : 白菜
     * kc_lastday : 1345.00
     * sh_amount : 10.85
     * dh_amount : 720.60
     * lk_ch_amount : 110.60
     * lk_kc_amount : 12.55
     * kc_amount : 1560.00
     * jh_amount : 1364.98
     * kc_unitcost : 18.14
     * xs_amount : 100.08
     * xs_unitprice : 30.92
     * xs_totalprice : 3094.18
     * jd_count : 2
     * jd_date : [{"jd_date":"2015-05-07T00:00:00","jd_amount":935.72},{"jd_date":"2015-04-02T00:00:00","jd_amount":26.2}]
     */

    public int count;
    public Item[] data;

    public class Item {
        public String vegname;
        public double kc_lastday;
        public double sh_amount;
        public double dh_amount;
        public double lk_ch_amount;
        public double lk_kc_amount;
        public double kc_amount;
        public double jh_amount;
        public double kc_unitcost;
        public double xs_amount;
        public double xs_unitprice;
        public double xs_totalprice;
        /**
         * In the sample jd_count is 2 and jd_date holds two entries, so the count mirrors the
         * array length there; nothing here enforces it.
         */
        public int jd_count;
        /**
         * jd_date : 2015-05-07T00:00:00
         * jd_amount : 935.72
         */

        public JD[] jd_date;

        /**
         * JD reuses the name jd_date for its Date field, distinct from the enclosing array field.
         */
        public class JD {
            public Date jd_date;
            public double jd_amount;
        }
    }
}
