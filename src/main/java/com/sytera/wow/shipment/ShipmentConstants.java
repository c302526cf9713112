/*
 * Intent extra keys, the special customer name, and the cache key that the shipment screens share.
 */
package com.sytera.wow.shipment;

public final class ShipmentConstants {
    public static final String RetailInvestor = "小散户";

    public static final String EXTRA_KEY_CUSTOMER = "customer";
    public static final String EXTRA_KEY_VEGETABLES = "vegetables";

    public static final String CUSTOMER_RETAIL_INVESTOR_CACHE_KEY = "xiaosanhu";
}
