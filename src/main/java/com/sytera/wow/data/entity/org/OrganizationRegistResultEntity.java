/*
 * Holds only the org_guid string from the response.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;

public class OrganizationRegistResultEntity extends EntityBase {
    public String org_guid;
}
