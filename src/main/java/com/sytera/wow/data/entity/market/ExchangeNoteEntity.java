/*
 * Pairs an int count with an ExchangeModel list; both are plain public fields that default to 0
 * and null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.ExchangeModel;

import java.util.List;

/**
 * 功能描述：调货单列表返回实体类
 */
public class ExchangeNoteEntity extends EntityBase {
    public int count;
    public List<ExchangeModel> data;
}
