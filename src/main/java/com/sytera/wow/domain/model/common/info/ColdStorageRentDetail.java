/*
 * Holds a cold storage rental offer: name, price with unit, and area.
 */
package com.sytera.wow.domain.model.common.info;

public class ColdStorageRentDetail {
    public String lkname;
    public double price;
    public String price_unit;
    public int square;
}
