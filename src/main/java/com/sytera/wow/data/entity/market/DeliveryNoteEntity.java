/*
 * Pairs an int count with a DeliveryModel list; the count is stored separately and never computed
 * from the list size.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.DeliveryModel;

import java.util.List;

/**
 * 功能描述：交货单列表返回实体类
 */
public class DeliveryNoteEntity extends EntityBase {
    /**
     * 交货单数量
     */
    public int count;

    public List<DeliveryModel> data;

}
