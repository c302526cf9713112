/*
 * Logistics expense statistics: an overall total and count, plus named Item subtotals, each built
 * through its constructor.
 */
package com.sytera.wow.domain.model.response.stat;

import java.io.Serializable;
import java.util.List;

public class ExtrasModel implements Serializable{
    /**
     * 物流费用的统计
     */
    public double total;
    public int count;
    public List<Item> items;

    public static class Item implements Serializable{
        public String name;
        public double total;

        public Item(String name, double total) {
            this.name = name;
            this.total = total;
        }
    }
}
