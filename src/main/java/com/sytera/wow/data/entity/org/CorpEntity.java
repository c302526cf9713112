/*
 * Same shape as CorpDetailEntity: a count and an array of organisation items, each with a nested
 * Detail object, except that this Detail has no weixin field.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;

public class CorpEntity extends EntityBase {

    public int count;
    public Item[] data;

    public class Item {
        public String org_guid;
        public String org_name;
        public int zone;
        public String zonestr;
        public String funcset;
        public int org_type;
        public String super_guid;
        public String super_name;
        public String address;
        public String business;
        public String avatar;
        public String ctr_name;
        public String ctr_tel;

        /**
         * One Detail object per item; being a reference field it stays null until set.
         */
        public Detail detail;

        public class Detail {
            public String website;
            public String email;
            public String office_tel;
            public String fax;
        }
    }
}
