package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

/**
 * A market whose prices can be looked up.
 */
public class MarketModel implements Serializable {
    public int id;
    public String name;
    public int level;
}
