/*
 * Holds three private totals, for received, expected and loaned amounts; the class has no
 * accessors for them.
 */
package com.sytera.wow.domain.model.response.stat;

public class SaleExpensesStatModel {
    private double receivedTotal;
    private double expectTotal;
    //借款，若终端客户欠款，则该键可省略。
    private double loan;
}
