/*
 * Holds one usr_guid string on top of whatever EntityBase provides.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;

public class RegisterEntity extends EntityBase {

    public String usr_guid;
}
