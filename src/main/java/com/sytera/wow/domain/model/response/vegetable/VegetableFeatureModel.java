/*
 * Groups named features, each with a list of string values, under one id and name.
 */
package com.sytera.wow.domain.model.response.vegetable;

import java.util.List;

/**
 * <pre>
 *     desc   : 某品种信息的特征信息
 * </pre>
 */
public class VegetableFeatureModel {

    public int id;
    public String name;
    public List<Feature> features;

    /**
     * Static, so a Feature can be built without an outer instance.
     */
    public static class Feature {
        public String name;
        public List<String> values;
    }
}
