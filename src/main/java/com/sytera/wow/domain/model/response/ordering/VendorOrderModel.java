/*
 * Describes an ordered result for a vendor: header fields for the order, the vendor and the
 * totals, plus a list of per-vegetable Detail lines. Both the order and its nested Detail class
 * implement Serializable.
 */
package com.sytera.wow.domain.model.response.ordering;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class VendorOrderModel implements Serializable {
    /*
    * 蔬菜商下单结果
    * */
    public int orderId;
    public Date orderAt;
    public int state;//状态：0-待处理，1-已回复，2-用户撤销，3-过期
    public String vendorId;
    public String vendorName;
    public String mobile;//蔬菜商手机
    public double totalWeight;//总量，单位：KG
    public double totalAmount;//订单总金额
    public List<Detail> details;//订单内容

    /**
     * Each line keeps the ordered amount next to the approved amount from the reply, so the two
     * can be compared line by line.
     */
    public static class Detail implements Serializable {
        public String vegetableName;//蔬菜名称
        public double amount;//订购数量
        public double packWeight;//订购规格，单位：KG
        public double approved;//回复数量
    }
}
