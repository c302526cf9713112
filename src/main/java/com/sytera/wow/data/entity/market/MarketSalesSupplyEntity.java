/*
 * Pairs an int count with a MarketSalesSupplyItem list; the count is a separate field and is never
 * derived from the list.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;

import java.util.List;

/**
 * 功能描述：市场供应/销量历史数据返回实体类
 */
public class MarketSalesSupplyEntity extends EntityBase {
    public int count;
    public List<MarketSalesSupplyItem> data;
}
