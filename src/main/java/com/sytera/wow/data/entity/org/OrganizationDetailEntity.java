/*
 * Holds organisation rows like OrganizationEntity, but each item also carries a detail typed as
 * the domain model TruckOrganizationDetail, so that domain type is filled directly from the
 * response.
 */
package com.sytera.wow.data.entity.org;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.common.info.TruckOrganizationDetail;

public class OrganizationDetailEntity extends EntityBase {
    public int count;
    public Item[] data;

    public class Item {
        public String org_guid;
        public String org_name;
        public int zone;
        public String zonestr;
        public String address;
        public String funcset;
        public int org_type;
        public String avatar;
        public String business;
        public String ctr_name;
        public String ctr_tel;
        /**
         * vegunit is an int, unlike most of the String fields around it.
         */
        public int vegunit;
        public String super_guid;
        public String super_name;
        public TruckOrganizationDetail detail;
    }
}
