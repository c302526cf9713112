/*
 * Holds a count, a total and an array of named expense items; in the sample total is the item sum,
 * 500 + 120 = 620.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

import java.io.Serializable;

public class ColdStorageExtrasExpensesEntity extends EntityBase implements Serializable {

    /**
     * count : 2
     * data : [{"iname":"长途运费","money":500},{"iname":"短途运费","money":120}]
     * total : 620
     */

    public int count;
    public double total;

    public Item[] data;

    /**
     * Item must be Serializable too, or serialising an entity with a non-null data array would
     * throw NotSerializableException.
     */
    public class Item implements Serializable {
        public String iname;
        public double money;
    }
}
