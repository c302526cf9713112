package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

/**
 * 功能描述：市场蔬菜走势返回实体类
 */
public class MarketPriceTrendEntity extends EntityBase {

}
