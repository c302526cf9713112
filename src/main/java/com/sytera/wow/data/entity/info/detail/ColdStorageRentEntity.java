/*
 * Detail record for a cold-storage rental listing (category 9); its Detail adds a name, a square
 * and a price with its unit.
 */
package com.sytera.wow.data.entity.info.detail;

public class ColdStorageRentEntity extends InformationDetailEntity {

    public Detail detail;

    public class Detail {

        public String lkname;
        public int square;
        public double price;
        public String price_unit;
    }
}
