/*
 * Adapts the information Api (create, remove, favourites, lists, detail, marquee images) to domain
 * models through InformationMapper, and keeps a per-user cached copy of the first headline page.
 * getInformationList writes that page into DataCache when category and skip are both 0.
 * getCachedHeadlineList reads it back using the same buildHeadlineCacheKey and emits an empty list
 * for a user with nothing cached. Write operations report success as respnum > 0.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.cache.Util;
import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.info.AddInformationToFavEntity;
import com.sytera.wow.data.entity.info.CreateInformationEntity;
import com.sytera.wow.data.entity.info.FavInformationLiteEntity;
import com.sytera.wow.data.entity.info.InformationLiteEntity;
import com.sytera.wow.data.entity.info.MarqueeImagesEntity;
import com.sytera.wow.data.entity.info.detail.InformationDetailEntity;
import com.sytera.wow.data.entity.mapper.InformationMapper;
import com.sytera.wow.data.exception.DataUnMappedException;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.info.MarqueeImageModel;
import com.sytera.wow.domain.repository.InformationRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class InformationDataRepository implements InformationRepository {


    /**
     * Prefix for the hashed headline cache keys built in buildHeadlineCacheKey.
     */
    private static final String CACHE_KEY_PREFIX = "INFORMATION";

    public InformationDataRepository(DataCache dataCache, Api api) {
        this.dataCache = dataCache;
        this.api = api;
    }

    private DataCache dataCache;

    private Api api;

    /**
     * One mapper instance is shared by all the mapping steps in this class.
     */
    private InformationMapper mapper = new InformationMapper();

    @Override
    public Observable<Boolean> createInformation(CommonInformationRequest request) {
        // Creating an item counts as success only when respnum is positive.
        return api.createInformation(request).map(new Func1<CreateInformationEntity, Boolean>() {
            @Override
            public Boolean call(CreateInformationEntity entity) {
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> removeInformation(InformationDetailRequest request) {
        return api.removeInformation(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<List<InformationLiteModel>> getInformationList(final GetInformationListRequest request) {

        // map runs before doOnNext, so the cache stores mapped models rather than the raw entity.
        return api.getInformationList(request)
                .map(new Func1<InformationLiteEntity, List<InformationLiteModel>>() {
                    @Override
                    public List<InformationLiteModel> call(InformationLiteEntity entity) {

                        return mapper.mapToModels(entity);
                    }
                })
                .doOnNext(new Action1<List<InformationLiteModel>>() {
                    @Override
                    public void call(List<InformationLiteModel> informationLiteModels) {
                        // Cache the first page of the headline category
                        if (request.category == 0 && request.skip == 0) {
                            // Each fresh first headline page replaces that user's earlier entry.
                            // The cast requires mapToModels to return an ArrayList; any other List
                            // type fails here and reaches subscribers as onError.
                            dataCache.add(buildHeadlineCacheKey(request.userId), (ArrayList<InformationLiteModel>) informationLiteModels);
                        }
                    }
                });
    }

    @Override
    public Observable<InformationDetailModel> getInformationDetail(InformationDetailRequest condition) {

        return api.getInformation(condition).map(new Func1<InformationDetailEntity, InformationDetailModel>() {
            @Override
            public InformationDetailModel call(InformationDetailEntity entity) {

                // A mapping failure is logged and reaches subscribers as onError.
                InformationDetailModel model = null;
                // Func1.call cannot declare the checked DataUnMappedException, so it is rewrapped
                // with its message and cause.
                try {
                    model = mapper.mapToModel(entity);
                } catch (DataUnMappedException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e.getMessage(), e);
                }

                return model;
            }
        });
    }

    @Override
    public Observable<Boolean> addInformationToFav(AddInformationToFavRequest condition) {
        return api.addInformationToFav(condition).map(new Func1<AddInformationToFavEntity, Boolean>() {
            @Override
            public Boolean call(AddInformationToFavEntity entity) {
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> removeInformationFromFav(RemoveInformationFromFavRequest condition) {
        return api.removeInformationFromFav(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<List<InformationLiteModel>> getFavInformationList(GetFavInformationListRequest request) {
        // Favourites use the mapper overload for FavInformationLiteEntity but produce the same
        // model type as the other lists.
        return api.getFavInformationList(request).map(new Func1<FavInformationLiteEntity, List<InformationLiteModel>>() {
            @Override
            public List<InformationLiteModel> call(FavInformationLiteEntity entity) {

                return mapper.mapToModels(entity);
            }
        });
    }

    @Override
    public Observable<List<InformationLiteModel>> getMyInformationList(GetMyInformationListRequest request) {
        return api.getMyInformationList(request).map(new Func1<InformationLiteEntity, List<InformationLiteModel>>() {
            @Override
            public List<InformationLiteModel> call(InformationLiteEntity entity) {
                return mapper.mapToModels(entity);
            }
        });
    }

    @Override
    public Observable<List<MarqueeImageModel>> getMarqueeImages(ByUserRequest request) {

        return api.getMarqueeImages(request).map(new Func1<MarqueeImagesEntity, List<MarqueeImageModel>>() {
            @Override
            public List<MarqueeImageModel> call(MarqueeImagesEntity entity) {

                // The mapper is called only when respnum is positive; otherwise an empty list is
                // emitted instead.
                return entity.respnum > 0 ? mapper.mapToMarqueeImages(entity) : new ArrayList<MarqueeImageModel>();
            }
        });
    }

    @Override
    public Observable<List<InformationLiteModel>> getCachedHeadlineList(GetInformationListRequest request) {

        // Built by the same helper as the write in getInformationList, so both methods agree on
        // the key for a given userId.
        String cacheKey = buildHeadlineCacheKey(request.userId);

        // The cache is read at call time, so the emitted list is fixed before any subscription.
        ArrayList<InformationLiteModel> list = (ArrayList<InformationLiteModel>) dataCache.get(cacheKey);

        if (list == null) {
            list = new ArrayList<>();
        }

        // result is either the cached list or the empty list created above.
        final ArrayList<InformationLiteModel> result = list == null ? new ArrayList<InformationLiteModel>() : list;

        // Emits one list synchronously on each subscription and then completes.
        return Observable.create(new Observable.OnSubscribe<List<InformationLiteModel>>() {
            @Override
            public void call(Subscriber<? super List<InformationLiteModel>> subscriber) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Joins district names in list order with no separator. For example, names "A" and "B" give
     * "AB", and an empty list gives "".
     */
    private String toAddress(List<DistrictModel> models) {
        StringBuilder sb = new StringBuilder();

        for (DistrictModel model : models) {
            sb.append(model.districtName);
        }

        return sb.toString();
    }

    /**
     * Hashes the prefix plus "_headline_" plus userId. Java string concatenation turns a null
     * userId into "null", so every such request shares one key.
     */
    private String buildHeadlineCacheKey(String userId) {
        return Util.hashString(CACHE_KEY_PREFIX + "_headline_" + userId);
    }
}
