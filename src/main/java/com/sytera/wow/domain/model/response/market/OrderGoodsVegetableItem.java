/*
 * Serializable order line for one vegetable, holding amount, approved, roughweight, packweight and
 * editAmount.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class OrderGoodsVegetableItem implements Serializable {
    public String vegname;

    public double amount;

    public double approved;

    public double roughweight;
    public double packweight;

    public double editAmount;
}
