/*
 * Holds a count and an array of rows of six double quantities; the sample has count 1 with one
 * row.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

public class PointOfSaleGeneralStatEntity extends EntityBase {

    /**
     * count : 1
     * data : [{"sh_amount":5,"dh_amount":490,"jh_amount":7,"kc_amount":492,"xs_amount":10,"jd_amount":2.6}]
     */

    public int count;
    public Item[] data;

    public class Item {
        public double sh_amount;
        public double dh_amount;
        public double jh_amount;
        public double kc_amount;
        public double xs_amount;
        public double jd_amount;
    }
}
