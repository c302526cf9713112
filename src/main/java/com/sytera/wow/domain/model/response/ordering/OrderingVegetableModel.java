/*
 * Carries one vegetable open for ordering, with its name, per-pack spec weight and piece count,
 * all set by the constructor.
 */
package com.sytera.wow.domain.model.response.ordering;

public class OrderingVegetableModel {
    /*
    * 可下单的蔬菜
    * */
    public String name;
    public double pageweight;//规格重量
    public double count;//件数

    /**
     * The parameter pageWeight is stored in the field pageweight.
     */
    public OrderingVegetableModel(String name, double pageWeight, double count) {
        this.name = name;
        this.pageweight = pageWeight;
        this.count = count;
    }

}
