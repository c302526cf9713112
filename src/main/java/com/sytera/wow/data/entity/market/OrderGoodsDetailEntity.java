/*
 * Pairs an int count with an OrderGoodsDetailModel list, both plain public fields on EntityBase.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;

import java.util.List;

public class OrderGoodsDetailEntity  extends EntityBase{

    public int count;

    public List<OrderGoodsDetailModel> data;
}
