package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

public class ReturnVegetableItem extends BaseVegetableItem {
    /**
     * totalprice is stored, not derived; this class has no unit price to derive it from.
     */
    public double totalprice;

    /** One entry per vegetable: the return screen finds a line's entry again by its name. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ReturnVegetableItem && (vegname == null
                ? ((ReturnVegetableItem) o).vegname == null
                : vegname.equals(((ReturnVegetableItem) o).vegname));
    }

    @Override
    public int hashCode() {
        return vegname == null ? 0 : vegname.hashCode();
    }
}
