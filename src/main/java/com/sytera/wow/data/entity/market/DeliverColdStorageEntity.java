/*
 * Extends EntityBase with one public list of DeliverColdStorageModel rows; the reference defaults
 * to null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.DeliverColdStorageModel;

import java.util.List;

/**
 * 功能描述：交货单冷库开票单返回实体类
 */
public class DeliverColdStorageEntity extends EntityBase {
    public List<DeliverColdStorageModel> data;
}
