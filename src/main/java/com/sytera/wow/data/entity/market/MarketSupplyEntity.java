/*
 * Pairs an int count with a MarketSupplyItem list; both are public fields that default to 0 and
 * null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;

import java.util.List;

/**
 * 功能描述：市场供应信息返回实体类
 */
public class MarketSupplyEntity extends EntityBase {
    public int count;
    public List<MarketSupplyItem> data;
}
