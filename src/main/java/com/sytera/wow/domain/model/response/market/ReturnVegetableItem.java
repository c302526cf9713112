package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

public class ReturnVegetableItem extends BaseVegetableItem {
    /**
     * totalprice is stored, not derived; this class has no unit price to derive it from.
     */
    public double totalprice;
}
