/*
 * Record made of a recid and recdate header plus the VegetableItem lines in vegdata.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

// 自采入货
public class LocalPurchaseModel {
    public int recid;
    public Date recdate;
    public List<VegetableItem> vegdata;
}
