/*
 * Extends EntityBase with one public list of SpendingNoteModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.SpendingNoteModel;

import java.util.List;

/**
 * 功能描述：杂费单列表返回实体类
 */
public class SpendingNoteEntity extends EntityBase {
    public List<SpendingNoteModel> data;
}
