/*
 * Serializable vegetable category pairing a numeric id with its name.
 */
package com.sytera.wow.ui.bean;

import java.io.Serializable;

public class VegetableCategory implements Serializable {
    public VegetableCategory(long id,String name) {
        this.id = id;
        this.name = name;
    }
    public long id;
    public String name;
}
