/*
 * One vendor settlement record: its time, the debt it offset and the amount actually paid.
 */
package com.sytera.wow.domain.model.response.ordering;

import java.util.Date;

public class VendorSettlementRecordModel {
    /*
    * 蔬菜商结款记录
    * */
    public int recordId;
    public Date recordAt;
    public double debtCacel;//抵销欠款
    public double realPay;//实付金额
}
