/*
 * Serializable id and name pair, built either empty or with both values.
 */
package com.sytera.wow.domain.model.response.vegetable;

import java.io.Serializable;

/**
 *
 * 蔬菜信息模型
 */

public class VegetableModel implements Serializable {

    public String id;
    public String name;

    /**
     * Leaves id and name null, so set both before use.
     */
    public VegetableModel() {
    }

    public VegetableModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
