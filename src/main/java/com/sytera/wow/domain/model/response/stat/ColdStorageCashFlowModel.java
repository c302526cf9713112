/*
 * Four cold-store totals: sold today, extra charges, supplier debt and end-customer debt.
 */
package com.sytera.wow.domain.model.response.stat;

public class ColdStorageCashFlowModel {
    public double cashOut;//今日已售
    public double extras;//加收费用
    public double purchase;//供应商欠款
    public double remain;//终端客户欠款
}
