/*
 * Holds an area, a count and an Item array, where each Item gives one vegetable's min, max and
 * average price at a Date.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

/**
 * 功能描述：市场蔬菜时间均价返回实体类
 */
public class MarketPriceEntity extends EntityBase {
    public String area;
    public int count;

    /**
     * An array rather than a List, so its length is fixed once assigned.
     */
    public Item[] data;

    /**
     * A non-static inner class, so each Item keeps a reference to an enclosing MarketPriceEntity
     * and needs one in order to be constructed.
     */
    public class Item {
        /**
         * 商品名称
         */

        public String vegname;
        /**
         * 最小值
         */
        public double min;
        /**
         * 最大值
         */
        public double max;
        /**
         * 均值
         */
        public double avg;

        /**
         * 时间
         */
        public Date date;
    }
}
