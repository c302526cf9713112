/*
 * Returned when a vendor creates an order. It holds the new order id and creation time in private
 * fields that have getters but no setters.
 */
package com.sytera.wow.domain.model.response.ordering;

import java.util.Date;

public class VendorOrderCreatedModel {
    /**
     * 蔬菜商创建的订单时的返回值
     */
    private int orderId;
    private Date orderAt;

    public VendorOrderCreatedModel(int orderId, Date orderAt) {
        this.orderId = orderId;
        this.orderAt = orderAt;
    }

    public int getOrderId() {
        return orderId;
    }

    public Date getOrderAt() {
        return orderAt;
    }
}
