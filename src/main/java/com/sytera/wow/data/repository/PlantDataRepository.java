/*
 * Exposes the planting calls of the Api to the PlantRepository interface. List queries emit the
 * entity's data list unchanged, with no mapper. Write operations map the EntityBase response to a
 * Boolean that is true only when respnum is positive. The class holds nothing but the Api, so
 * every method is a single request-and-map step with no shared state.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.plant.GrowingInfoEntity;
import com.sytera.wow.data.entity.plant.LandInfoEntity;
import com.sytera.wow.data.entity.plant.VegetableInfoEntity;
import com.sytera.wow.data.net.Api;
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
import com.sytera.wow.domain.repository.PlantRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no mapper and no cache, unlike the other repositories; each result comes straight from the
 * Api response.
 */
public class PlantDataRepository implements PlantRepository {

    /**
     * The only dependency, set once in the constructor.
     */
    private Api api;

    public PlantDataRepository(Api api) {
        this.api = api;
    }

    /**
     * Emits the land list for the request as held in the entity's data field.
     */
    @Override
    public Observable<List<LandInfo>> getLandList(GetLandListRequest request) {
        return api.getLandList(request)
                .map(new Func1<LandInfoEntity, List<LandInfo>>() {
                    @Override
                    public List<LandInfo> call(LandInfoEntity entity) {
                        // The entity's own list is returned, not a copy, and a null data field is
                        // emitted as null rather than as an empty list.
                        List<LandInfo> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Same pattern as the land list: the growing records are taken from the entity's data field
     * without conversion.
     */
    @Override
    public Observable<List<GrowingInfo>> getGrowingInfoList(GetGrowingInfoListRequest request) {
        return api.getGrowingList(request)
                .map(new Func1<GrowingInfoEntity, List<GrowingInfo>>() {
                    @Override
                    public List<GrowingInfo> call(GrowingInfoEntity entity) {
                        List<GrowingInfo> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Adds a growing record. It emits true only when respnum is above zero; zero or a negative
     * count yields false rather than an error.
     */
    @Override
    public Observable<Boolean> addGrowingInfo(AddGrowingInfoRequest request) {
        return api.addGrowingInfo(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    /**
     * Deletes a growing record with the same respnum rule, so false means the server reported no
     * effect and is not raised as an error.
     */
    @Override
    public Observable<Boolean> deleteGrowingInfo(DeleteGrowingInfoRequest request) {
        return api.deleteGrowingInfo(request)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Adds a tracking note to a growing record, reported as true only for a positive respnum.
     */
    @Override
    public Observable<Boolean> addTrackNote(AddTrackNoteRequest request) {
        return api.addTrackNote(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    /**
     * Marks a growing record as harvested, using the same positive respnum rule.
     */
    @Override
    public Observable<Boolean> harvestGrowingInfo(HarvestGrowingInfoRequest request) {
        return api.harvestGrowingInfo(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    /**
     * Submits changes to a growing record; like every write here, it emits one Boolean per
     * response entity.
     */
    @Override
    public Observable<Boolean> modifyGrowingInfo(ModifyGrowingInfoRequest request) {
        return api.modifyGrowingInfo(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    /**
     * Emits the vegetable list for planting straight from the entity's data field.
     */
    @Override
    public Observable<List<VegetableInfo>> getVegetableList(GetPlantVegetableListRequest request) {
        return api.getVegetableList(request)
                .map(new Func1<VegetableInfoEntity, List<VegetableInfo>>() {
                    @Override
                    public List<VegetableInfo> call(VegetableInfoEntity entity) {
                        List<VegetableInfo> models = entity.data;
                        return models;
                    }
                });
    }

}
