/*
 * Holds organisation rows, each with identity, zone, parent, address and contact fields plus one
 * nested Detail of website, email, phone, fax and weixin strings.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;

/**
 * 单一企业信息明细，尤供应商详细信息
 */
public class CorpDetailEntity extends EntityBase {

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
         * detail is a single object per item, not a list.
         */
        public Detail detail;

        public class Detail {
            public String website;
            public String email;
            public String office_tel;
            public String fax;
            /**
             * weixin is the one Detail field that CorpEntity's Detail lacks.
             */
            public String weixin;
        }
    }
}
