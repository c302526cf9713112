/*
 * Holds a list of vegetable rows, each with a name, amount, unitcost and lastprice, all numbers
 * stored as double.
 */
package com.sytera.wow.data.entity.shipment;

import com.sytera.wow.data.entity.EntityBase;

import java.util.List;

/**
 * 客户的资源实体信息
 */

public class CustomerVegetableEntity extends EntityBase {

    /**
     * vegname : 白菜
     * amount : 200
     * unitcost : 20.5
     * lastprice : 21
     */

    public List<VegetableItem> data;

    public static class VegetableItem {
        public String vegname;
        public double amount;
        public double unitcost;
        public double lastprice;
    }
}
