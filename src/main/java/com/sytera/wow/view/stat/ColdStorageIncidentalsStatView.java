/*
 * Receives one incidentals entity, not a list, and supplies a cold-storage stat request, the same
 * type the cold-storage report view returns.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.view.DataLoadView;

public interface ColdStorageIncidentalsStatView extends DataLoadView {
    void loadIncidentals(ColdStorageIncidentalsEntity coldStorageIncidentalsEntity);
    GetColdStorageStatRequest getStatRequest();
}
