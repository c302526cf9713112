/*
 * Int codes 0, 1 and 2 for the COST, REMIT and SURPLUS types.
 */
package com.sytera.wow.ui.bean;

public class SalesCostType {

    public static final int COST = 0;
    public static final int REMIT = 1;
    public static final int SURPLUS = 2;
}
