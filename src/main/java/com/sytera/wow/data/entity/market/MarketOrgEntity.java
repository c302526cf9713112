package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;

import java.util.List;

/**
 * 功能描述：市场供应/销量返回实体类
 */
public class MarketOrgEntity extends EntityBase {
    /**
     * Defaults to 0 and isn't derived from the size of data.
     */
    public int count;
    public List<MarketOrgItem> data;
}
