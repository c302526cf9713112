/*
 * Pairs an int count with a LocalPurchaseModel list; neither field is computed from the other.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.LocalPurchaseModel;

import java.util.List;

/**
 * 功能描述：报货单列表返回实体类
 */
public class LocalPurchaseNoteEntity extends EntityBase {
    public int count;
    public List<LocalPurchaseModel> data;
}
