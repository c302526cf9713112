/*
 * Full record of one trip: its id and dates, then a nested TruckModel, two orgData endpoints, a
 * VegetableItem list, two DriverModel values and FreightModel totals, all public and unvalidated.
 */
package com.sytera.wow.domain.model.response.transporting;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 一次运送的车次信息
 * </pre>
 */
public class TransportingDetailModel {

    public int recid;
    /**
     * Here recdate is a String while depart_date and arrive_date are Date; TransportingNoteModel
     * uses the opposite types.
     */
    public String recdate;
    public Date depart_date;
    public Date arrive_date;

    public TruckModel hcdata;
    public orgData srcdata;
    public orgData dstdata;
    public List<VegetableItem> vegdata;
    public DriverModel shdata;
    public DriverModel sjdata;
    public FreightModel hydata;

    /**
     * A non-static inner class, so each instance belongs to an enclosing TransportingDetailModel;
     * it is a separate type from TransportingNoteModel.orgData.
     */
    public class orgData {
        public String org_guid;
        public String org_name;
        public String address;
        public int zone;
        public String zonestr;
    }
}
