/*
 * Holds a count and a tree of category Items. Each Item nests its own subset array of Items, so
 * the data can be walked recursively.
 */
package com.sytera.wow.data.entity.vegetable;

import com.sytera.wow.data.entity.EntityBase;

public class VegetableCategoryEntity extends EntityBase {

    public int count;
    public Item[] data;

    public class Item {

        public long cateid;

        public String catename;

        public int level;

        /**
         * Stored as its own field, so it is independent of the actual length of subset.
         */
        public int subsetcount;

        public String avatar;

        public Item[] subset;
    }
}
