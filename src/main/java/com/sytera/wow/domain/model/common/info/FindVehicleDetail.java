/*
 * Holds a cargo name with its amount and price for a vehicle search.
 */
package com.sytera.wow.domain.model.common.info;

public class FindVehicleDetail {
    public int amount;
    public String cargoname;
    public double price;
}
