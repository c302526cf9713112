/*
 * Serializable holder that pairs a count with a list of TrackModel items. Java serialization of it
 * only succeeds if the list and its elements are serializable too.
 */
package com.sytera.wow.data.entity.transporting;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.transporting.TrackModel;

import java.io.Serializable;
import java.util.List;

public class TrackEntity extends EntityBase implements Serializable {

    public int count;
    public List<TrackModel> data;
}
