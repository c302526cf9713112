/*
 * One list row of money totals for the day, with the day kept as a string rather than a Date.
 */
package com.sytera.wow.domain.model.response.market;

// 日报列表
public class DayJournalModel {
    public double totalprice;
    public double imprest;
    public double realpay;
    public double debt;
    public double debt_cancel;
    public String date;
}
