/*
 * Holds one vegetable purchase entry in public fields: category id, name, a JSON spec, amount and
 * price with units, and grade.
 */
package com.sytera.wow.domain.model.common.info;

import org.json.JSONObject;

public class BuyVegetableDetail {
    public long cateid;
    public String vegname;
    public JSONObject spec;
    /**
     * Boxed, so amount (and price below) can be left null, unlike the primitive grade.
     */
    public Integer amount;
    public String amount_unit;
    public Double price;
    public String price_unit;
    public int grade;
}
