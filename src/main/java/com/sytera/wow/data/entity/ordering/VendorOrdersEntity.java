/*
 * Holds a count and a list of orders; each order names a user and an xs by guid and name, carries
 * two totals, a date, an int state and id, and its own vegdata item lines.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

public class VendorOrdersEntity extends EntityBase {

    public int count;
    public List<DataEntity> data;

    public static class DataEntity {

        public String usr_guid;
        public String usr_name;
        public String usr_mobile;
        public String xs_guid;
        public String xs_name;
        /**
         * Totals arrive as sent; nothing here sums them from the vegdata lines.
         */
        public double totalamount;
        public double totalweight;
        public Date recdate;
        public int state;
        public int recid;
        public List<VegdataEntity> vegdata;

        public static class VegdataEntity {

            public double amount;
            public double approved;
            public String vegname;
            public double packweight;
        }
    }
}
