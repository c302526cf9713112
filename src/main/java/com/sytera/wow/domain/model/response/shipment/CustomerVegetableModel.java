/*
 * One vegetable line in a customer's order during budgeting, with the sale price beside the cost
 * price.
 */
package com.sytera.wow.domain.model.response.shipment;

public class CustomerVegetableModel {
    /*
    * 预算时客户的订单明细：蔬菜信息
    * */
    public String name;
    public double amount;
    public double price;//售价
    public double costPrice;//收货价
}
