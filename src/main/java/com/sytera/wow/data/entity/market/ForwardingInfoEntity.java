/*
 * Pairs a count with a ForwardingInfoModel list; the count field is independent of data.size() and
 * defaults to 0.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;

import java.util.List;

/**
 * 功能描述：公区/转运成交列表信息返回实体类
 */
public class ForwardingInfoEntity extends EntityBase {
    /**
     * 公区/转运成交列表数量
     */
    public int count;
    public List<ForwardingInfoModel> data;
}
