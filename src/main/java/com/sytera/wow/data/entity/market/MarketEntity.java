/*
 * Holds a count and a list of static Item rows, each naming a market and its level.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能描述：市场实体类
 */
public class MarketEntity extends EntityBase {

    public int count;
    public List<Item> data;

    public static class Item {
        /**
         * Gson maps the JSON key market_sn onto marketId, so renaming the field is harmless but
         * changing this annotation value breaks the mapping.
         */
        @SerializedName("market_sn")
        public int marketId;
        public String market;
        @SerializedName("market_level")
        public int marketLevel;
    }
}
