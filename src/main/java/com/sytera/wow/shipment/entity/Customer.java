/*
 * Holds a serializable customer name and an optional remark; toString shows the remark in
 * parentheses only when it is non-empty, so name A with remark B gives "A(B)".
 */
package com.sytera.wow.shipment.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Customer implements Serializable {

    public String name;
    public String remark;

    public Customer(String customer, String remark) {
        this.name = customer;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return name + (TextUtils.isEmpty(remark) ? "" : String.format("(%s)", remark));
    }

}
