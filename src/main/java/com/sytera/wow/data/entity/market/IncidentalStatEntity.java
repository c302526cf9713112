/*
 * Extends EntityBase with one public list of IncidentalStatModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.IncidentalStatModel;

import java.util.List;

/**
 * 功能描述：杂费统计数据返回实体类
 */
public class IncidentalStatEntity extends EntityBase {
    public List<IncidentalStatModel> data;
}
