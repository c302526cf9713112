/*
 * Holds a vehicle source's integer capacity and price.
 */
package com.sytera.wow.domain.model.common.info;

public class VehicleSourceDetail {
    public int capacity;
    public double price;
}
