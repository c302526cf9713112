/*
 * Lists point-of-sale entries, each with an id and a name.
 */
package com.sytera.wow.data.entity.ordering;

import com.sytera.wow.data.entity.EntityBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 采购员返回的点如果有货品，返回的实体串该实体
 */

public class PointOfSaleEntity extends EntityBase {

    public List<DataEntity> data;

    public static class DataEntity {
        /**
         * Gson reads org_guid into posId and xs_name into posName, so the Java field names can
         * change without touching the wire keys.
         */
        @SerializedName("org_guid")
        public String posId;

        @SerializedName("xs_name")
        public String posName;
    }
}
