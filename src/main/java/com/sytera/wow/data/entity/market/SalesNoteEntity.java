/*
 * Pairs an int count with a SalesNoteModel list; both are public fields that default to 0 and
 * null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;

import java.util.List;

/**
 * 功能描述：销货单/进货单列表返回实体类
 */
public class SalesNoteEntity extends EntityBase {
    public int count;
    public List<SalesNoteModel> data;

}
