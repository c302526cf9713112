/*
 * Holds a count and Items that each carry cateid, catename and a raw Gson JsonObject spec, whose
 * keys no Java type fixes.
 */
package com.sytera.wow.data.entity.vegetable;

import com.sytera.wow.data.entity.EntityBase;
import com.google.gson.JsonObject;

public class VegetableFeatureEntity extends EntityBase {

    public int count;

    public Item[] data;

    public class Item {

        public int cateid;

        public String catename;

        public JsonObject spec;
    }
}
