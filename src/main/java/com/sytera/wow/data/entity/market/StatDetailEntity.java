/*
 * Extends EntityBase with one public list of StatDetailModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.StatDetailModel;

import java.util.List;

/**
 * 功能描述：统计详情返回实体类
 */
public class StatDetailEntity extends EntityBase {
    public List<StatDetailModel> data;
}
