/*
 * Extends the vegetable record with shipmentPrice and shipmentAmount, both left at zero here; the
 * constructor's total becomes the inherited amount.
 */
package com.sytera.wow.shipment.entity;

import java.io.Serializable;

public class Shipment extends ShipmentVegetable implements Serializable{

    public double shipmentPrice;
    public double shipmentAmount;

    public Shipment(String name, double price, double costPrice, double total) {
        super(name, price, costPrice, total);
    }
}
