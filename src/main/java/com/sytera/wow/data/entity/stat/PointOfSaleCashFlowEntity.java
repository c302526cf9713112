/*
 * Holds three doubles; in the sample debt is expect minus received, 450000 − 120000 = 330000.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

//当日POS 点各项收支汇总的统计信息实体
public class PointOfSaleCashFlowEntity extends EntityBase {

    /**
     * expect : 450000
     * received : 120000
     * debt : 330000
     */

    public double expect;
    public double received;
    public double debt;
}
