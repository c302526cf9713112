/*
 * Holds a count and a list of ResourceModel domain objects filled straight from the response.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.org.ResourceModel;

import java.util.List;

public class ResourceEntity extends EntityBase {

    public int count;
    public List<ResourceModel> data;
}
