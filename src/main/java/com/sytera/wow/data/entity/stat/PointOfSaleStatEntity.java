/*
 * Holds per-vegetable rows of boxed Double figures, each with a jd_data array of amounts dated by
 * String.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

public class PointOfSaleStatEntity extends EntityBase {

    /**
     * count : 2
     * data : [{"vegname":"白菜","kc_amount":4353.25,"jh_amount":1500,"kc_unitcost":2.03,"xs_amount":1503,"xs_unitprice":2.18,"xs_totalprice":3282.45,"sh_amount":2.75,"jd_count":"0","jd_data":[],"dh_amount":0,"kc_lastday":4410},{"vegname":"番茄","kc_amount":5926.7400000000007,"jh_amount":3000,"kc_unitcost":0.95,"xs_amount":1072,"xs_unitprice":2.65,"xs_totalprice":2839.84,"sh_amount":1.26,"jd_count":"0","jd_data":[],"dh_amount":0,"kc_lastday":4000}]
     */

    public Integer count;
    public Item[] data;

    public class Item {
        public String vegname;
        /**
         * Every figure is a boxed Double, so an unset value is null and unboxing it throws
         * NullPointerException.
         */
        public Double kc_amount;
        public Double jh_amount;
        public Double kc_unitcost;
        public Double xs_amount;
        public Double xs_unitprice;
        public Double xs_totalprice;
        public Double sh_amount;
        /**
         * jd_count is a Double though the sample sends it quoted, as a string.
         */
        public Double jd_count;
        public JDData[] jd_data;
        public Double dh_amount;
        public Double kc_lastday;

        public class JDData {
            /**
             * jd_date is a String here, unlike the Date used by GeneralStatEntity's JD.
             */
            public String jd_date;
            public Double jd_amount;
        }
    }
}
