/*
 * Extends EntityBase with one public list of TransportingBillByPlateModel rows and no count field;
 * the list defaults to null.
 */
package com.sytera.wow.data.entity.market;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.market.TransportingBillByPlateModel;

import java.util.List;

public class TransportingBillByPlateEntity extends EntityBase{
    /**
     * data
     */
    public List<TransportingBillByPlateModel> data;
}
