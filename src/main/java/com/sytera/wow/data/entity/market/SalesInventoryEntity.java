/*
 * Extends EntityBase with one public list of InventoryItem rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.InventoryItem;

import java.util.List;

/**
 * 功能描述：销货库存信息返回实体类
 */
public class SalesInventoryEntity extends EntityBase {
    public List<InventoryItem> data;
}
