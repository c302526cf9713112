package com.sytera.wow.domain.model.response.stat;

public class ColdStoragePurchaseNoteModel {
    /*
    * 采购单明细
    * */
    public String vegname;//名称
    public String origin;//产地
    public String unitname;//单位
    /**
     * The numbers are boxed Double, so each one may be null when no value was given.
     */
    public Double amount;//数量
    public Double unitprice;//单价
    public Double totalprice;//总价
    public Double realpay;//已付
    public Double cutoff;//抵款
    public String billsnum;//单据号
    public String supplier;//供应商
}
