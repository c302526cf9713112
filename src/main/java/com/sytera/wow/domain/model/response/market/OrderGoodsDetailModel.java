/*
 * Serializable order detail holding a state header, the xs, assigner and user guids and names, and
 * the ordered vegdata lines. Its assign list groups the distributed lines per lk_guid through
 * DistributeVegetableModel entries.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

//订货单
public class OrderGoodsDetailModel implements Serializable {
    public int recid;
    public Date recdate;
    public int state;
    public String xs_guid;
    public String xs_name;
    public String assigner_guid;
    public String assigner_name;
    public String usr_guid;
    public String usr_mobile;
    public String usr_name;
    public List<OrderGoodsVegetableItem> vegdata;
    public List<DistributeVegetableModel> assign;
    public String gs_guid;
}
