/*
 * Extends EntityBase with one public list of TransferStatModel rows; it is null until assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.TransferStatModel;

import java.util.List;

/**
 * 功能描述：转运统计信息返回实体类
 */
public class TransferStatEntity extends EntityBase {
    public List<TransferStatModel> data;
}
