/*
 * Extends EntityBase with one vegdata list of OrderGoodsConfigModel entries; unlike its siblings,
 * the list field is named vegdata, not data.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;

import java.util.List;

/**
 * 功能描述：预售货单配置返回实体类
 */
public class OrderGoodsConfigEntity extends EntityBase {
    public List<OrderGoodsConfigModel> vegdata;
}
