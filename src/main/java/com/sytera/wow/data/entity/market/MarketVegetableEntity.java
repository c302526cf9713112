/*
 * Pairs an int count with a MarketVegetableItem list; both are public fields that default to 0 and
 * null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;

import java.util.List;

/**
 * 功能描述：市场蔬菜信息返回实体类
 */
public class MarketVegetableEntity extends EntityBase {
    public int count;
    public List<MarketVegetableItem> data;
}
