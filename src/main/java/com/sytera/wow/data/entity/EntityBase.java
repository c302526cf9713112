/*
 * Serializable base holding respnum and respmsg; subclasses inherit Serializable, which the caches
 * require.
 */
package com.sytera.wow.data.entity;

import java.io.Serializable;

public class EntityBase implements Serializable{
    public int respnum;
    public String respmsg;
}
