/*
 * Holds string keys for cached market data, grouped by prefix.
 */
package com.sytera.wow.ui.activity;

public final class MarketPriceConst {

    /**
     * Each of the three prefixes has three keys: latest market, market attention and vegetable
     * attention. Together they form nine distinct cache keys.
     */
    public static final String XS_LASTEST_MARKET_CACHE_KEY = "xszuihoushichang";

    public static final String XS_MARKET_ATTENTION_CACHE_KEY = "xsguanzhushichang";

    public static final String XS_VEGETABLE_ATTENTION_CACHE_KEY = "xsguanshucai";

    public static final String LK_LASTEST_MARKET_CACHE_KEY = "lkzuihoushichang";

    public static final String LK_MARKET_ATTENTION_CACHE_KEY = "lkguanzhushichang";

    public static final String LK_VEGETABLE_ATTENTION_CACHE_KEY = "lkguanshucai";

    public static final String CM_LASTEST_MARKET_CACHE_KEY = "cmzuihoushichang";

    public static final String CM_MARKET_ATTENTION_CACHE_KEY = "cmguanzhushichang";

    public static final String CM_VEGETABLE_ATTENTION_CACHE_KEY = "cmguanshucai";

}
