/*
 * Holds three boxed totals behind plain getters and setters; unlike most entities here the fields
 * are private and capitalised.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;

//得到销售的统计消息
public class SaleExpensesStatEntity extends EntityBase {
    private Double ExpectTotal;
    private Double ReceivedTotal;
    /**
     * Loan, like the other two, stays null until set, so getLoan can return null.
     */
    private Double Loan;

    public Double getExpectTotal() {
        return ExpectTotal;
    }

    public void setExpectTotal(Double expectTotal) {
        ExpectTotal = expectTotal;
    }

    public Double getReceivedTotal() {
        return ReceivedTotal;
    }

    public void setReceivedTotal(Double receivedTotal) {
        ReceivedTotal = receivedTotal;
    }

    public Double getLoan() {
        return Loan;
    }

    public void setLoan(Double loan) {
        Loan = loan;
    }
}
