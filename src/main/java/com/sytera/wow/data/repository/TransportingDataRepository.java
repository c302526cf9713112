/*
 * Adapts the transport-note endpoints of Api to the domain TransportingRepository. Each method
 * passes its request to a single Api call and reshapes the emitted entity. State changes and
 * location reports collapse to a Boolean taken from respnum, and list queries emit the entity's
 * data list. The detail query takes the first row, and adding a note passes the raw result entity
 * through. The class holds only the Api, so its methods need no particular call order.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.transporting.NewTransportingResultEntity;
import com.sytera.wow.data.entity.transporting.TrackEntity;
import com.sytera.wow.data.entity.transporting.TransportingDetailEntity;
import com.sytera.wow.data.entity.transporting.TransportingNoteEntity;
import com.sytera.wow.data.net.Api;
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
import com.sytera.wow.domain.repository.TransportingRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TransportingDataRepository implements TransportingRepository {
    /**
     * Sole dependency; every method makes exactly one call on it.
     */
    private Api api;

    public TransportingDataRepository(Api api) {
        this.api = api;
    }

    @Override
    public Observable<NewTransportingResultEntity> addTransportingNote(AddTransportingNoteCondition condition) {
        // No map step: subscribers receive the raw NewTransportingResultEntity.
        return api.addTransportingNote(condition);
    }
    @Override
    public Observable<List<TransportingNoteModel>> getTransportingNotes(GetTransportingListRequest condition) {
        return api.getTransportingNotes(condition).map(new Func1<TransportingNoteEntity, List<TransportingNoteModel>>() {
            @Override
            public List<TransportingNoteModel> call(TransportingNoteEntity entity) {
                // Emits the entity's data list as it is, without conversion.
                return entity.data;
            }
        });
    }
    @Override
    public Observable<TransportingDetailModel> getTransportingDetail(GetTransportingDetailRequest condition) {
        return api.getTransportingDetails(condition).map(new Func1<TransportingDetailEntity, TransportingDetailModel>() {
            @Override
            public TransportingDetailModel call(TransportingDetailEntity t) {
                List<TransportingDetailModel> data = t.data;
                // The detail arrives wrapped in a list: an empty list makes this emit null instead
                // of an error, so subscribers must handle null, and a null list throws here and
                // reaches them as onError.
                return data.size() > 0 ? data.get(0) : null;
            }
        });
    }
    @Override
    public Observable<Boolean> setTransportingDepart(SetTransportingStateCondition condition) {
        return api.setTransportingDepart(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                // A positive respnum counts as success: a value of 1 gives true, while 0 or any
                // negative value gives false.
                return entity.respnum > 0;
            }
        });
    }
    @Override
    public Observable<Boolean> setTransportingArrive(SetTransportingStateCondition condition) {
        return api.setTransportingArrive(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                // Same respnum > 0 success rule as the depart call.
                return entity.respnum > 0;
            }
        });
    }
    @Override
    public Observable<Boolean> reportLocation(ReportLocationCondition condition) {
        return api.reportLocation(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                // Same respnum > 0 success rule; the location report yields only this flag.
                return entity.respnum > 0;
            }
        });
    }
    @Override
    public Observable<List<TrackModel>> getTrack(GetTrackRequest condition) {
        return api.getTrack(condition).map(new Func1<TrackEntity, List<TrackModel>>() {
            @Override
            public List<TrackModel> call(TrackEntity entity){
                // getTrack and getRecent both receive a TrackEntity and extract it the same way;
                // only the endpoint and the request type differ.
                return entity.data;
            }
        });
    }
    @Override
    public Observable<List<TrackModel>> getRecent(GetRecentRequest condition) {
        return api.getRecent(condition).map(new Func1<TrackEntity, List<TrackModel>>() {
            @Override
            public List<TrackModel> call(TrackEntity entity) {
                return entity.data;
            }
        });
    }
}
