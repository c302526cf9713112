/*
 * Transport bill detail holding PlateNumber, lkyd_id and its VegetableItem lines. TransFinalpay is
 * a boxed Double here and so can be null.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

public class TransportingBillDetailModel {
    public String BillsNum;
    public Date Date;
    public String lk_guid;
    public int lkyd_id;
    public String PlateNumber;
    public Double TransFinalpay;
    public List<VegetableItem> vegdata;
}
