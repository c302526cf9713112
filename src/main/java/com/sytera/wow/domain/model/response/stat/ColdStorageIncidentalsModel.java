/*
 * One incidental charge as a name and an amount.
 */
package com.sytera.wow.domain.model.response.stat;

public class ColdStorageIncidentalsModel {
    /*
    * 杂项费用
    * */
    public String gname;//费用名称
    public double gval;//费用金额
}
