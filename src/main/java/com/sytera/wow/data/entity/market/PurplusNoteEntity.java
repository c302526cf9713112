package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

/**
 * 功能描述：剩货单/退货单列表返回实体类
 */
public class PurplusNoteEntity extends EntityBase {
    /**
     * 总的剩货钱数
     */
    public double money;
}
