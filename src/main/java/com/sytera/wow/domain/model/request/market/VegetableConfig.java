/*
 * Serializable per-vegetable setting that holds a name and three weight and quantity numbers.
 */
package com.sytera.wow.domain.model.request.market;

import java.io.Serializable;

public class VegetableConfig implements Serializable{
	public String vegname;
	/** 标重基数 */
	public double roughweight;
	/** 包数重量 */
	public double packweight;
	/** 标重数量 */
	public double amount;
}
