/*
 * Holds a count and an array of flat organisation items: identity, zone, address, contact, type,
 * parent and vegunit, with no nested detail.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;

public class OrganizationEntity extends EntityBase {
    public int count;
    public Item[] data;

    public class Item {
        public String org_guid;
        public String org_name;
        /**
         * zone is an int and zonestr a separate String.
         */
        public int zone;
        public String zonestr;
        public String address;
        public String business;
        public String avatar;
        public String ctr_name;
        public String ctr_tel;
        public String funcset;
        public int org_type;
        public int vegunit;
        public String super_guid;
        public String super_name;
    }
}
