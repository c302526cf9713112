/*
 * Extends EntityBase with one public list of IncidentalModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.IncidentalModel;

import java.util.List;

/**
 * 功能描述：杂费列表数据返回实体类
 */
public class IncidentalNoteEntity extends EntityBase {
    public List<IncidentalModel> data;
}
