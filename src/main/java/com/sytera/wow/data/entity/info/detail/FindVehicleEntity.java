/*
 * Detail record for a find-vehicle listing (category 6), with cargo name, amount and price in
 * Detail.
 */
package com.sytera.wow.data.entity.info.detail;

public class FindVehicleEntity extends InformationDetailEntity {
    
    public Detail detail;

    public class Detail {
        public String cargoname;
        public int amount;
        public double price;
    }
}
