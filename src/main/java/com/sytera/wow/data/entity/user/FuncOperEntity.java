/*
 * Holds one funcset string on top of EntityBase; nothing here parses its format.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;

public class FuncOperEntity extends EntityBase {
    public String funcset;
}
