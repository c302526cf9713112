/*
 * Adds a type flag, defaulting to 1, to GetSalesResultCondition's fields.
 */
package com.sytera.wow.domain.model.request.market;

public class GetExchangeResultCondition extends GetSalesResultCondition {
    /**
     * 0：入账 1：出账
     */
    public int type= 1;
}
