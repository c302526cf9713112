/*
 * Holds a list of account records, each pairing an org identifier, name and mobile with money
 * values (debt, credit_limit, credit_warn, lastpay), a lastpay_time Date and an int openorder.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

/**
 * 采购商签约信息实体
 *
 */

public class VendorInfoAtPOSEntity extends EntityBase {
    /**
     * org : 771ef9d5-1c0d-4698-a89b-18a4b51a32c6
     * name : 西兰花
     * debt : 909.0
     * credit_limit : -2000.0
     * credit_warn : 10.0
     * lastpay : 15000.0
     * lastpay_time : 2015-03-30T00:00:00
     * openorder : 0
     */

    public List<DataEntity> data;

    public static class DataEntity {
        public String org;
        public String name;
        public String mobile;
        public double debt;
        /**
         * The sample shows a negative credit_limit, so callers cannot assume this value is
         * positive.
         */
        public double credit_limit;
        public double credit_warn;
        public double lastpay;
        public Date lastpay_time;
        public int openorder;
    }
}
