/*
 * Response that adds a Date field, cdata, and an int, cid, to the base fields.
 */
package com.sytera.wow.data.entity.info;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class AddInformationToFavEntity extends EntityBase {
    /**
     * cdata : 2017-01-01 14:55:23
     * cid : 1
     */

    public Date cdata;
    public int cid;
}
