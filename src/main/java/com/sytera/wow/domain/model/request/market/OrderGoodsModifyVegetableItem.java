package com.sytera.wow.domain.model.request.market;

/**
 * One line of UpdateOrderGoodsCondition.vegdata_mod. amount and approved are sent only when
 * positive.
 */
public class OrderGoodsModifyVegetableItem {
	public String vegname;
	public double amount;
	public double approved;
}
