/*
 * Pairs an int count with a LossModel list, both plain public fields that default to 0 and null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.LossModel;

import java.util.List;

/**
 * 功能描述：报损/报溢单列表返回实体类
 */
public class LossNoteEntity extends EntityBase {
    public int count;
    public List<LossModel> data;
}
