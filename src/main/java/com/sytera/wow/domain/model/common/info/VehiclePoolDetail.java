/*
 * Holds a vehicle pool's capacity, margin and price as public fields.
 */
package com.sytera.wow.domain.model.common.info;

public class VehiclePoolDetail {
    public int capacity;
    public int margin;
    public double price;
}
