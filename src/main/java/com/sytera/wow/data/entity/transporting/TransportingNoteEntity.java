/*
 * Pairs a count with a list of TransportingNoteModel entries. Since it is Serializable, the list
 * and its notes must be serializable for writing to succeed.
 */
package com.sytera.wow.data.entity.transporting;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;

import java.io.Serializable;
import java.util.List;

public class TransportingNoteEntity extends EntityBase implements Serializable {

    public int count;
    public List<TransportingNoteModel> data;
}
