/*
 * Pairs a sales point's id with its display name; the constructor fills both public fields.
 */
package com.sytera.wow.domain.model.response.ordering;

public class POSModel {
    /*
    * 网点
    * */
    public String posId;
    public String posName;

    public POSModel(String posId, String posName) {
        this.posId = posId;
        this.posName = posName;
    }
}
