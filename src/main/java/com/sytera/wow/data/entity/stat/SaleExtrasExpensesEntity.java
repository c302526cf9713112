/*
 * Holds a count, a boxed Total and named money items; in the sample Total is 500 + 120 = 620.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

public class SaleExtrasExpensesEntity extends EntityBase {

    /**
     * count : 2
     * data : [{"IncidentalsName":"套餐陪货","Money":500},{"IncidentalsName":"报损","Money":120}]
     * Total : 620
     */

    public int count;
    public Double Total;
    public Item[] data;

    public class Item {
        public String IncidentalsName;
        public Double Money;
    }
}
