/*
 * Extends EntityBase with one public list of SalesClientConfirmModel rows; the list is null until
 * assigned.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.SalesClientConfirmModel;

import java.util.List;

/**
 * 功能描述：销货单销售商确认信息返回实体类
 */
public class SalesClientConfirmEntity extends EntityBase {
    public List<SalesClientConfirmModel> data;
}
