/*
 * Extends EntityBase with one public list of SalesClientModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.SalesClientModel;

import java.util.List;

/**
 * 功能描述：销货单列表返回实体类
 */
public class SalesClientEntity extends EntityBase {
    public List<SalesClientModel> data;
}
