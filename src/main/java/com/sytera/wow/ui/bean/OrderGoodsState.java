/*
 * Int codes for order goods states, running from -1 to 3, with ALL_STATE last.
 */
package com.sytera.wow.ui.bean;

public class OrderGoodsState {
    public static final int REFUSED_STATE = -1;
    public static final int WAITTING_STATE = 0;
    public static final int FINISH_STATE = 1;
    public static final int FINISH_DISTRIBUTE = 2;
    public static final int ALL_STATE = 3;
}
