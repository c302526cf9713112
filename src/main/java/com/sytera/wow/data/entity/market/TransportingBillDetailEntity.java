/*
 * Extends EntityBase with one public list of TransportingBillDetailModel rows and no count field;
 * the list defaults to null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.TransportingBillDetailModel;

import java.util.List;

public class TransportingBillDetailEntity extends EntityBase {
    /**
     * data
     */
    public List<TransportingBillDetailModel> data;
}
