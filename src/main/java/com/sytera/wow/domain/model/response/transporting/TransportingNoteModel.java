/*
 * Lighter trip record for list rows: id, dates, truck, two orgData endpoints and one DriverModel,
 * with no goods list or freight.
 */
package com.sytera.wow.domain.model.response.transporting;

import java.util.Date;

/**
 * <pre>
 *     desc   : 一次运送车次的列表数据
 * </pre>
 */
public class TransportingNoteModel {

    public int recid;
    public Date recdate;
    public String depart_date;
    public String arrive_date;

    public TruckModel hcdata;
    public orgData srcdata;
    public orgData dstdata;
    public DriverModel sjdata;

    /**
     * A non-static inner class holding only guid and name; it cannot be assigned to or from
     * TransportingDetailModel.orgData.
     */
    public class orgData {
        public String org_guid;
        public String org_name;
    }
}
