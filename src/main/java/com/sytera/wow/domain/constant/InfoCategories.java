/*
 * Numeric info category codes: 0 for Main, then 1 to 10, each equal to the C.FuncId Info id for
 * the same topic.
 */
package com.sytera.wow.domain.constant;

public final class InfoCategories {
    public static final int Main = 0;
    // 个人出售蔬菜
    public static final int SaleVegetableByPersonal = 1;
    public static final int SaleVegetableByDistributor = 2;
    public static final int SaleVegetableByColdStorage = 3;
    public static final int BuyVegetableByDistributor = 4;
    public static final int BuyVegetableByColdStorage = 5;
    // Vehicle find
    public static final int VehicleFind = 6;
    // VehicleProvider
    public static final int VehicleResource = 7;
    // Vehicle pool
    public static final int VehiclePool = 8;

    /**
     * The cold storage codes 9 and 10 follow the vehicle codes, in the same order that FuncId uses
     * for its Info ids.
     */
    public static final int ColdStorageRent = 9;
    public static final int ColdStorageFind = 10;
}
