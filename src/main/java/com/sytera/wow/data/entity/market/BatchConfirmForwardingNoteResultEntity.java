package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

/**
 * 功能描述：批量确认转运结果实体类
 */
public class BatchConfirmForwardingNoteResultEntity extends EntityBase {
    /**
     * 转运单进/销货单剩余可确认金额合计
     */
    public double realpay_remain;

    /**
     * 转运单是否是已结清
     */
    public int closed;
}
