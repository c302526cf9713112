/*
 * One entry of OrderGoodsDetailModel.assign: the vegetable lines tied to a single lk_guid and
 * lk_name.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.List;

// 配单中的单种蔬菜
public class DistributeVegetableModel {
    public List<OrderGoodsVegetableItem> vegdata;
    public String lk_guid;
    public String lk_name;
}
