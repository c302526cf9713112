/*
 * Transport bill holding lk_name, lkyd_id and its VegetableItem lines. Unlike
 * TransportingBillDetailModel, it has no PlateNumber and keeps TransFinalpay as a primitive
 * double.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

public class TransportingBillByPlateModel {
    public String BillsNum;
    public Date Date;
    public String lk_guid;
    public String lk_name;
    public int lkyd_id;
    public double TransFinalpay;
    public List<VegetableItem> vegdata;
}
