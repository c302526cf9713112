/*
 * Holds a truck's brand, model, capacity and purchase date; it is Serializable, unlike the other
 * holders here.
 */
package com.sytera.wow.domain.model.common.info;

import java.io.Serializable;

public class TruckOrganizationDetail implements Serializable {
    public String brand;
    public String model;
    public double capacity;
    public String purchase_date;
}
