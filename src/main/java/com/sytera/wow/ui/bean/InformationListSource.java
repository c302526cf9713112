/*
 * Int codes for the information list source: 0, 1 and 3.
 */
package com.sytera.wow.ui.bean;

public class InformationListSource {

    public static final int ALL_ISSUE = 0;
    public static final int MY_ISSUE = 1;
    public static final int MY_FAV = 3;
}
