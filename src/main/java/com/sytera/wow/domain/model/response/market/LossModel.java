/*
 * Loss record for xs_guid, stamped with recid and recdate, with one remarks string and the
 * BaseVegetableItem lines in vegdata.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

import java.util.Date;
import java.util.List;

public class LossModel {
    public int recid;
    public Date recdate;
    public String xs_guid;
    public String remarks;
    public List<BaseVegetableItem> vegdata;
}
