/*
 * Serializable record of an item's name, selling price, cost price and amount, all public and
 * filled in by its one constructor.
 */
package com.sytera.wow.shipment.entity;

import java.io.Serializable;

public class ShipmentVegetable implements Serializable {

    public String name;
    public double price;
    public double costPrice;
    public double amount;

    public ShipmentVegetable(String name, double price, double costPrice, double amount) {
        this.name = name;
        this.price = price;
        this.costPrice = costPrice;
        this.amount = amount;
    }


}
