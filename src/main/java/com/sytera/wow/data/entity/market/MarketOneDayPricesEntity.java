/*
 * Holds a count and a list of static Item rows, each one carrying a day's price range, average,
 * delta, market identity and query Date for one vegetable.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

/**
 * 功能描述：市场蔬菜近一天价格返回实体类
 */
public class MarketOneDayPricesEntity extends EntityBase {
    public int count;
    /**
     * Each element is one vegetable-and-market row; the list reference is null until assigned.
     */
    public List<Item> data;

    /**
     * Static nested class, so an Item can be created without an enclosing MarketOneDayPricesEntity
     * instance.
     */
    public static class Item {

        /**
         * 品种名称
         */
        public String vegname;
        /**
         * 价格范围
         */
        public String range;
        /**
         * 均价
         */
        public double avg;
        /**
         * 价格浮动值
         */
        public double delta;
        /**
         * 其他注释
         */
        public String note;
        /**
         * 上下浮动标识
         */
        public String available;
        /**
         * 市场名称
         */
        public String market;
        /**
         * 市场编号
         */
        public int market_sn;
        /**
         * 价格查询时间
         */
        public Date date;
    }
}
