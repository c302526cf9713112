/*
 * Transport-detail contract with three load callbacks: the detail model, a track list and one
 * recent TrackModel. Two callbacks report the arrive and depart outcomes as booleans. Three
 * getters supply one request per query.
 */
package com.sytera.wow.view.transporting;

import com.sytera.wow.domain.model.request.transporting.GetRecentRequest;
import com.sytera.wow.domain.model.request.transporting.GetTrackRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.response.transporting.TrackModel;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface TransportingDetailView extends DataLoadView {
    void loadDetailData(TransportingDetailModel detailModel);
    void loadTrack(List<TrackModel> trackModels);
    /**
     * Takes a single TrackModel, not a list as loadTrack does.
     */
    void loadRecent(TrackModel trackModel);
    void setTransportingArrive(boolean isSuccess);
    void setTransportingDepart(boolean isSuccess);
    GetTrackRequest getTrackRequest();
    GetTransportingDetailRequest getDetailRequest();
    GetRecentRequest getRecentRequest();
}
