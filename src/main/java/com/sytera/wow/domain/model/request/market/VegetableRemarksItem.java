/*
 * Extends VegetableItem with a remarks string, such as one entry of data_save.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

public class VegetableRemarksItem extends VegetableItem {
	public String remarks; 		//备注
}
