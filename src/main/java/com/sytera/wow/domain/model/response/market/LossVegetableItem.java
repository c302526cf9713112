/*
 * BaseVegetableItem with a remarks string attached to the single line.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

public class LossVegetableItem extends BaseVegetableItem {
    public String remarks;
}
