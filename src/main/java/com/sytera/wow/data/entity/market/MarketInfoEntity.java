package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.MarketItem;

import java.util.List;

/**
 * 功能描述：市场信息返回实体类
 */
public class MarketInfoEntity extends EntityBase {
    /**
     * 市场数量
     */
    public int count;
    /**
     * 市场数据项
     */
    public List<MarketItem> data;
}
