/*
 * Contract for farm work records: lists of growing records, land and vegetables, plus Boolean
 * results for deleting, harvesting, modifying and adding growing records and adding track notes.
 * Each method takes its own request type and answers through an rx.Observable.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.request.plant.AddGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.model.request.plant.DeleteGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.model.request.plant.HarvestGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.ModifyGrowingInfoRequest;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.domain.model.response.plant.VegetableInfo;

import java.util.List;

import rx.Observable;

/**
 * <pre>
 *     desc   : 农事处理接口
 * </pre>
 */

public interface PlantRepository {

    Observable<List<GrowingInfo>> getGrowingInfoList(GetGrowingInfoListRequest getGrowingInfoListRequest);

    Observable<List<LandInfo>> getLandList(GetLandListRequest getLandListRequest);

    Observable<List<VegetableInfo>> getVegetableList(GetPlantVegetableListRequest getVegetableListRequest);

    /**
     * Each write method returns a Boolean; the interface does not say whether a failure comes as
     * false or as an error.
     */
    Observable<Boolean> deleteGrowingInfo(DeleteGrowingInfoRequest plantRequest);

    Observable<Boolean> harvestGrowingInfo(HarvestGrowingInfoRequest harvestRequest);

    Observable<Boolean> modifyGrowingInfo(ModifyGrowingInfoRequest modifyRequest);

    Observable<Boolean> addGrowingInfo(AddGrowingInfoRequest addRequest);

    Observable<Boolean> addTrackNote(AddTrackNoteRequest actionRequest);
}
