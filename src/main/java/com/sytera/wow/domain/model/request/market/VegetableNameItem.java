/*
 * Holds a single vegetable name, such as one entry of data_del.
 */
package com.sytera.wow.domain.model.request.market;

public class VegetableNameItem {
	public String vegname; 		//菜名
}
