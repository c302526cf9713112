/*
 * Holds a count and a list of static Item rows for recent-day vegetable prices: each row combines
 * the price average, minimum and maximum, a delta, hand figures, the market's name and number, and
 * a query Date.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;
import java.util.List;

/**
 * 功能描述：市场蔬菜近两天价格返回结果
 */
public class MarketPricesEntity extends EntityBase {
    public int count;
    /**
     * Each element is one vegetable-and-market row; the reference is null until assigned.
     */
    public List<Item> data;

    public static class Item {
        /**
         * 品种名称
         */
        public String vegname;
        /**
         * 平均价格
         */
        public double avg;
        /**
         * 最小价格
         */
        public double min;
        /**
         * 最大价格
         */
        public double max;
        /**
         * 其他注释
         */
        public String note;
        /**
         * An integer field beside the double price values; it defaults to 0 when never set.
         */
        public int hist;
        /**
         * 浮动标识
         */
        public String available;
        /**
         * 商品卖手
         */
        public double hand;
        /**
         * 卖手历史
         */
        public int hand_hist;
        /**
         * hand_min and hand_max are doubles beside hand and default to 0.0 when never set.
         */
        public double hand_min;
        public double hand_max;
        /**
         * 价格变化值
         */
        public double delta;
        /**
         * 市场名称
         */
        public String market;
        /**
         * 市场编号
         */
        public int market_sn;
        /**
         * 查询时间
         */
        public Date date;
    }
}
