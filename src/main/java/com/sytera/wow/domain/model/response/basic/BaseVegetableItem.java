package com.sytera.wow.domain.model.response.basic;

import java.io.Serializable;

/**
 * A vegetable line of a note: the vegetable's name and its amount. The field names are the
 * server's keys.
 */
public class BaseVegetableItem implements Serializable {
    public String vegname;
    public double amount;
}
