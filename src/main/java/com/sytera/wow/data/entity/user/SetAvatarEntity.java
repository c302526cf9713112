/*
 * Holds one avatar string on top of whatever EntityBase provides.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;

public class SetAvatarEntity extends EntityBase {

    public String avatar;

}
