/*
 * Pairs a count with a list of TransportingDetailModel entries. It is marked Serializable, so
 * writing it also writes every element of that list.
 */
package com.sytera.wow.data.entity.transporting;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;

import java.io.Serializable;
import java.util.List;

public class TransportingDetailEntity extends EntityBase implements Serializable {

    public int count;
    public List<TransportingDetailModel> data;
}
