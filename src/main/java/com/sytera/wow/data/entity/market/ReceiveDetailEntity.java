package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.ReceiveDetailModel;

import java.util.List;

/**
 * 功能描述：应收明细
 */
public class ReceiveDetailEntity extends EntityBase {

    /**
     * 数量
     */
    public int count;

    /**
     * 模型
     */
    public List<ReceiveDetailModel> data;
}
