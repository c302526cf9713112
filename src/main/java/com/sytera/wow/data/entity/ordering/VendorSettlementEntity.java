/*
 * Holds a list of settlement rows, each with two record ids and two dates plus realpay and
 * debt_cancel amounts.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

/**
 * 采购商已结算
 *
 */

public class VendorSettlementEntity extends EntityBase {
    /**
     * data : [{"xsjl_recid":0,"xsjl_recdate":"2015-06-19T15:18:07","recid":6687,"recdate":"2015-05-25T00:00:00","realpay":2384,"debt_cancel":0}]
     */

    public List<DataEntity> data;
    public static class DataEntity {
        public int recid;
        /**
         * The sample carries xsjl_recid 0 next to a nonzero recid, so the two ids vary
         * independently.
         */
        public int xsjl_recid;
        public Date xsjl_recdate;
        public Date recdate;
        public double realpay;
        public double debt_cancel;
    }
}
