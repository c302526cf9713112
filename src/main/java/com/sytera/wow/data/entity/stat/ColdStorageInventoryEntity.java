/*
 * Holds a boxed count and a list of ColdStorageInventoryModel domain objects.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;

import java.util.List;

public class ColdStorageInventoryEntity extends EntityBase {

    public Integer count;
    public List<ColdStorageInventoryModel> data;
}
