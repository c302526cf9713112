/*
 * A sales point's cash flow: the amount received, the amount expected and the debt.
 */
package com.sytera.wow.domain.model.response.stat;

public class PointOfSaleCashFlowModel {
    public double received;
    public double expect;
    public double debt;
}
