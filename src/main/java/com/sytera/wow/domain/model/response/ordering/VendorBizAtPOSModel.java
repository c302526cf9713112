/*
 * Sums up one vegetable vendor's business at one sales point: the order count, debt against credit
 * and warning limits, and the latest payment with its time.
 */
package com.sytera.wow.domain.model.response.ordering;

import java.util.Date;

public class VendorBizAtPOSModel {
    /*
    * 蔬菜商在网点的业务情况
    * */
    public String posId;
    public String posName;
    public int orders;//订单数
    public double debt;//欠款
    public double creditLimit;//授信额
    public double creditWarn;//预警额
    public double lastPay;//最近一次缴款
    public Date lastPayAt;//最近一次缴款时间
}
