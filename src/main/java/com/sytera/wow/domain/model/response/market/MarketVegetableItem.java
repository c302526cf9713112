/*
 * Vegetable name with an int hidden value and a checked flag that starts false; toString returns
 * vegname.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class MarketVegetableItem implements Serializable {
    public String vegname;
    public int hidden;
    public boolean checked = false;

    @Override
    public String toString() {
        return vegname;
    }
}
