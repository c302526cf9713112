/*
 * Holds one integer area value in a public field.
 */
package com.sytera.wow.domain.model.common.info;

public class ColdStorageFindDetail {
    public int square;
}
