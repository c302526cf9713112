package com.sytera.wow.domain.model.response.basic;

//蔬菜模型
public class VegetableItem extends BaseVegetableItem {

	/**
	 * Both amounts are in yuan and held as double.
	 */
	public double totalcost;//元 总额
	public double unitcost;//元 单价
}
