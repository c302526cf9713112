/*
 * Detail record for a vehicle-source listing (category 7), which is mapped to an empty-vehicle
 * model.
 */
package com.sytera.wow.data.entity.info.detail;

public class VehicleSourceEntity extends InformationDetailEntity {

    public Detail detail;

    public class Detail {

        public int capacity;
        public double price;
    }
}
