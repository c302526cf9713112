/*
 * A spec name with its list of values; both stay null until assigned.
 */
package com.sytera.wow.ui.bean;

import java.util.List;

public class VegetableSpec {

    public String name;
    public List<String> values;

}
