/*
 * Holds a count and Item records with the same string fields as LoginedEntity's, plus zone,
 * usr_name, usr_type and a nested settings object.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;

public class UserEntity extends EntityBase {

    public int count;
    public Item[] data;

    public class Item {
        public String usr_guid;
        public String account;
        public String mobile;
        public String email;
        public String address;
        public String avatar;
        public String socialid;
        public String niki;
        public int zone;
        public String usr_name;
        public int usr_type;
        public Setting settings;

        /**
         * Inner class of Item, so building a Setting with new needs an Item instance; it carries
         * one func string.
         */
        public class Setting {
            public String func;
        }
    }
}
