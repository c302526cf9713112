/*
 * Holds a count and an array of Item records, each made only of string account fields.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;

public class LoginedEntity extends EntityBase {

    public int count;
    public Item[] data;

    /**
     * Non-static inner class, so creating an Item with new needs an enclosing LoginedEntity
     * instance.
     */
    public class Item {
        public String usr_guid;
        public String account;
        public String mobile;
        public String email;
        public String address;
        public String avatar;
        public String socialid;
        public String niki;
    }
}
