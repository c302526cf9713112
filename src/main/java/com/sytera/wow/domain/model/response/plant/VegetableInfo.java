/*
 * Serializable record of one vegetable with its id and name, its zone id and zone label, and a
 * weight.
 */
package com.sytera.wow.domain.model.response.plant;

import java.io.Serializable;

public class VegetableInfo implements Serializable{
    public int vegeid;
    public String vegename;
    public String zonestr;
    public int zoneid;
    public double weight;
}
