package com.sytera.wow.domain.model.response.ordering;

import java.util.Date;
import java.util.List;

public class VendorShipmentRecordModel {
    /*
    * 蔬菜商发货记录
    * */
    public int recordId;
    public Date recordAt;
    public String billNum;//发单号
    public double imprest;//备用金
    public double totalPrice;//总金额
    public double realPay;//实收金额
    public double debtCancel;//抵消欠款
    /**
     * Only 0 and 1 are defined, and either one may be used when just part of the shipment is
     * confirmed.
     */
    public int state;//0-（部分）未确认；1=（部分）已确认
    public List<Detail> details;//明细
    /**
     * Detail has no constructor and is not Serializable; its fields default to zero or null.
     */
    public static class Detail{
        /*
        * 发货明细
        * */
        public String vegetable;//品名
        public double amount;//数量
        public double unitPrice;//单价
        public double totalPrice;//小计
    }
}
