/*
 * Response whose data field is a list of domain-layer VersionItem objects.
 */
package com.sytera.wow.data.entity.basic;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.basic.VersionItem;

import java.util.List;

public class VersionEntity extends EntityBase {

    public List<VersionItem> data;
}
