/*
 * Monthly statistics for a sales point: totals for sales, arrivals, profit, loss, spending, cost,
 * sales value and transport, plus an Item list that carries the same measures for each date.
 */
package com.sytera.wow.domain.model.response.stat;

import java.util.List;

public class PointOfSaleStatByMonthModel {
    /*
    * 网点按月统计
    * */
    public String month;//统计参数时间，采用 yyyysdf 格式
    public double sales;//销售量
    public double arrived;
    public double profit;//毛利
    public double loss;//损耗
    public double expenditure;//支出
    public double totalcost;
    public double saletotal;
    public double transport;

    /*
    * 明细
    * */
    public List<Item> items;

    /**
     * Item mirrors the outer totals field for field, keyed by a String date rather than by month.
     */
    public static class Item{
        public String date;
        public double loss;
        public double profit;
        public double sales;
        public double arrived;
        public double expenditure;
        public double totalcost;
        public double saletotal;
        public double transport;
    }
}
