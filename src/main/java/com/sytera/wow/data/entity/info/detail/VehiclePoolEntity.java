/*
 * Detail record for a vehicle-pool listing (category 8), with capacity, margin and price.
 */
package com.sytera.wow.data.entity.info.detail;

public class VehiclePoolEntity extends InformationDetailEntity {

    public Detail detail;

    public class Detail {
        public int capacity;
        public int margin;
        public double price;
    }
}
