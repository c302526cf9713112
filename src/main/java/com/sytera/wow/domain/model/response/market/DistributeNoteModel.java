/*
 * Distribution note naming xs, assigner and user by guid and name, with OrderGoodsVegetableItem
 * lines. Its totalamount and totalweight are stored as given and are not computed from vegdata.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;
import java.util.List;

public class DistributeNoteModel {
    public int recid;
    public Date recdate;
    public String xs_guid;
    public String xs_name;
    public String assigner_guid;
    public String assigner_name;
    public String usr_guid;
    public String usr_name;
    public List<OrderGoodsVegetableItem> vegdata;
    public double totalamount;
    public double totalweight;
}
