/*
 * Holds a boxed count and a list of ColdStoragePurchaseNoteModel domain objects.
 */
package com.sytera.wow.data.entity.stat;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;

import java.util.List;

public class ColdStoragePurchaseNotesStatEntity extends EntityBase {
    public Integer count;
    public List<ColdStoragePurchaseNoteModel> data;
}
