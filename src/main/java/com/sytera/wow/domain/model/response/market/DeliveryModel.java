/*
 * Delivery record keyed by lkyd_id and recid, holding lk_guid, lk_name, plate and the delivered
 * VegetableItem lines in vegdata.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

public class DeliveryModel {
    public int lkyd_id;
    public Date recdate;
    public int recid;
    public String lk_guid;
    public String lk_name;
    public String plate;
    public List<VegetableItem> vegdata;
}
