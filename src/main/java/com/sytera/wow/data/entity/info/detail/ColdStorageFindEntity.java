/*
 * Detail record for a cold-storage request listing (category 10); it adds only a requested square.
 */
package com.sytera.wow.data.entity.info.detail;

public class ColdStorageFindEntity extends InformationDetailEntity {

    public Detail detail;

    public class Detail {

        public int square;
    }
}
