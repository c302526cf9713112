/*
 * Pairs an int count with a DistributeNoteModel list; the count is never derived from the list
 * here.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.DistributeNoteModel;

import java.util.List;

/**
 * 功能描述：配货单列表返回实体类
 */
public class DistributeNoteEntity extends EntityBase {
    public int count;
    public List<DistributeNoteModel> data;
}
