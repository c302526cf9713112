/*
 * Serializable data holder with an int recid and a Date recdate, on top of whatever EntityBase
 * provides.
 */
package com.sytera.wow.data.entity.transporting;

import com.sytera.wow.data.entity.EntityBase;

import java.io.Serializable;
import java.util.Date;

public class NewTransportingResultEntity extends EntityBase implements Serializable {

    public int recid;
    public Date recdate;
}
