/*
 * Holds the integer recid and the recdate of one returned record.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class VendorOrderCreatedEntity extends EntityBase {

    /**
     * recdate : 2014-07-23T00:00:00
     */

    public Date recdate;
    public int recid;

}
