/*
 * Exchange record pairing xs_guid with dst_xs_guid, stamped with recid and recdate, and holding
 * the VegetableItem lines that were exchanged.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

import java.util.Date;
import java.util.List;

// 物料换货
public class ExchangeModel {
    public int recid;
    public Date recdate;
    public String xs_guid;
    public String dst_xs_guid;
    public List<VegetableItem> vegdata;
}
