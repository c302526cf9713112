/*
 * Declares the transport contract: listing and detailing transport notes, marking departure and
 * arrival, adding notes, reporting location and reading track points. Each result arrives through
 * an RxJava 1 Observable that callers subscribe to.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.data.entity.transporting.NewTransportingResultEntity;
import com.sytera.wow.domain.model.request.transporting.AddTransportingNoteCondition;
import com.sytera.wow.domain.model.request.transporting.GetRecentRequest;
import com.sytera.wow.domain.model.request.transporting.GetTrackRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingListRequest;
import com.sytera.wow.domain.model.request.transporting.ReportLocationCondition;
import com.sytera.wow.domain.model.request.transporting.SetTransportingStateCondition;
import com.sytera.wow.domain.model.response.transporting.TrackModel;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;

import java.util.List;

import rx.Observable;

/**
 * 功能：运输存储库接口定义
 */

public interface TransportingRepository {
    Observable<List<TransportingNoteModel>> getTransportingNotes(GetTransportingListRequest query);

    Observable<TransportingDetailModel> getTransportingDetail(GetTransportingDetailRequest query);

    /**
     * setTransportingDepart and setTransportingArrive take the same SetTransportingStateCondition,
     * so the method called, not the request, decides which state change is requested.
     */
    Observable<Boolean> setTransportingDepart(SetTransportingStateCondition setStatus);

    Observable<Boolean> setTransportingArrive(SetTransportingStateCondition setStatus);

    Observable<List<TrackModel>> getTrack(GetTrackRequest query);

    Observable<Boolean> reportLocation(ReportLocationCondition report);

    /**
     * Emits NewTransportingResultEntity from the data.entity package rather than a Boolean, so
     * callers get a result object back from the add.
     */
    Observable<NewTransportingResultEntity> addTransportingNote(AddTransportingNoteCondition add);

    /**
     * Emits the same TrackModel list type as getTrack, but from a separate GetRecentRequest.
     */
    Observable<List<TrackModel>> getRecent(GetRecentRequest query);
}
