/*
 * Int sales state codes; WAITTING_CONFIRM is 1 and FINISH_STATE is 2.
 */
package com.sytera.wow.ui.bean;

public class SalesState {

    public static final int ALL_STATE = 0;
    public static final int FINISH_STATE = 2;
    public static final int WAITTING_CONFIRM = 1;
}
