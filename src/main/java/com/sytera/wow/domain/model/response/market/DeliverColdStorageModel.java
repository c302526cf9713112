/*
 * Organisation entry keyed by org_guid, whose toString returns org_name so string conversion shows
 * the name.
 */
package com.sytera.wow.domain.model.response.market;

public class DeliverColdStorageModel {
    public String org_guid;
    public String org_name = "";

    @Override
    public String toString() {
        return org_name;
    }
}
