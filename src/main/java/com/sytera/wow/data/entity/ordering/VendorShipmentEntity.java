/*
 * Holds a counted list of shipment rows, each with an xs guid, bill number, price and payment
 * amounts and an int state, plus nested vegdata lines giving name, amount, unit price and total
 * price.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

/**
 * 采购商已发货列表信息实体
 *
 */

public class VendorShipmentEntity extends EntityBase{

    public int count;
    /**
     * xs_guid : b5dd9589-cca7-4b62-a3d7-b12ce5a4da33
     * state : 1
     * billsnum :
     * totalprice : 0
     * recid : 54
     * recdate : 2015-03-23T00:00:00
     * imprest : 0
     * realpay : 0
     * debt_cancel : 0
     */

    public List<DataEntity> data;

    public static class DataEntity {
        public String xs_guid;
        public double totalprice;
        /**
         * billsnum is a String and can be empty, as in the sample.
         */
        public String billsnum;
        public int recid;
        public Date recdate;
        public double imprest;
        public double realpay;
        public double debt_cancel;
        public int state;
        /**
         * vegname : 番茄
         * amount : 0
         * unitprice : 0
         * totalprice : 0
         */

        public List<VegdataEntity> vegdata;

        /**
         * The per-line totalprice sits beside the row-level totalprice; neither is computed from
         * the other here.
         */
        public static class VegdataEntity {

            public String vegname;
            public double amount;
            public double unitprice;
            public double totalprice;
        }
    }
}
