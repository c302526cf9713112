/*
 * Adapts the network Api to the MockRepository interface by turning each response entity into
 * domain models. Most methods pass the request straight to the Api and map the single emitted
 * entity through one of three mapper objects built in the constructor. The vegetable list is the
 * exception: it goes through DataCache under a hashed constant key, which is read at call time and
 * written when a fetch succeeds. The price trend never calls the Api and emits a fixed local
 * series. Write operations reduce the EntityBase response to a Boolean using respnum.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.cache.Util;
import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.VegetableEntity;
import com.sytera.wow.data.entity.mapper.MarketPriceMapper;
import com.sytera.wow.data.entity.mapper.OrganizationMapper;
import com.sytera.wow.data.entity.mapper.VegetableMapper;
import com.sytera.wow.data.entity.market.MarketEntity;
import com.sytera.wow.data.entity.market.MarketOneDayPricesEntity;
import com.sytera.wow.data.entity.market.MarketPriceEntity;
import com.sytera.wow.data.entity.market.MarketPricesEntity;
import com.sytera.wow.data.entity.org.CorpDetailEntity;
import com.sytera.wow.data.entity.org.CorpEntity;
import com.sytera.wow.data.entity.org.OrganizationDetailEntity;
import com.sytera.wow.data.entity.org.OrganizationEntity;
import com.sytera.wow.data.entity.org.OrganizationRegistResultEntity;
import com.sytera.wow.data.entity.org.ResourceEntity;
import com.sytera.wow.data.exception.DataUnMappedException;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.common.GetDicDataCondition;
import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPriceRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPriceTrendRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.domain.model.response.market.MarketPricesModel;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.sytera.wow.domain.repository.MockRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class MockDataRepository implements MockRepository {

    /**
     * Never used as a key directly; getVegetables passes it through Util.hashString before both
     * the lookup and the store, so the read and the write hit the same cache entry.
     */
    private static final String CACHE_KEY_VEGETABLE = "MockRepository_VEGETABLE";

    /**
     * Only getVegetables touches the cache, and it casts whatever sits under the vegetable key to
     * VegetableEntity, so nothing else may be stored under that key.
     */
    private DataCache dataCache;

    private Api api;

    /**
     * One mapper per repository, shared by every call. mapper converts vegetable entities,
     * organizationMapper converts organization and corp results, and marketPriceMapper converts
     * the market results.
     */
    private VegetableMapper mapper;
    private OrganizationMapper organizationMapper;
    private MarketPriceMapper marketPriceMapper;

    /**
     * Both collaborators are stored as given, and the three mappers are created here so that no
     * method builds its own.
     */
    public MockDataRepository(DataCache dataCache, Api api) {
        this.dataCache = dataCache;
        this.api = api;
        mapper = new VegetableMapper();
        organizationMapper = new OrganizationMapper();
        marketPriceMapper = new MarketPriceMapper();
    }

    /**
     * Emits the vegetable list. It is served from a cached entity when one exists; otherwise it is
     * fetched from the Api and cached on the way through.
     */
    @Override
    public Observable<List<VegetableModel>> getVegetables() {
        final String cacheKey = Util.hashString(CACHE_KEY_VEGETABLE);
        // The cache is read when this method is called, not when the returned Observable is
        // subscribed, so the branch chosen below is fixed at call time. A second call made before
        // the first fetch finishes still takes the network path.
        final VegetableEntity entity = (VegetableEntity) dataCache.get(cacheKey);
        // The condition wraps a fixed literal from which the Api request for the vegetable data is
        // built.
        GetDicDataCondition condition = new GetDicDataCondition("蔬菜名称");
        return (entity == null) ? api.getVegetables(condition)
                .doOnNext(new Action1<VegetableEntity>() {
                    @Override
                    public void call(VegetableEntity vegetableEntity) {
                        // The raw entity is cached, not the mapped list, so the cached branch maps
                        // it again on every later call. Because doOnNext runs before map, the
                        // entry is stored even if mapping then fails.
                        dataCache.add(cacheKey, vegetableEntity);
                    }
                })
                .map(new Func1<VegetableEntity, List<VegetableModel>>() {
                    @Override
                    public List<VegetableModel> call(VegetableEntity vegetableEntity) {
                        // On this network path a null or empty mapped list is emitted as is; only
                        // the cached path below turns that case into an error.
                        List<VegetableModel> models = mapper.mapTo(vegetableEntity);
                        return models;
                    }
                }) : Observable.create(new Observable.OnSubscribe<List<VegetableModel>>() {
            @Override
            public void call(Subscriber<? super List<VegetableModel>> subscriber) {
                List<VegetableModel> models = mapper.mapTo(entity);
                // A cached entity that maps to null or to zero items fails the Observable with
                // DataUnMappedException. Otherwise exactly one list is emitted, followed by
                // completion.
                if (models == null || models.size() <= 0) {
                    subscriber.onError(new DataUnMappedException());
                } else {
                    subscriber.onNext(models);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Converts the price entity with mapToMarkets, a different conversion from the mapTo overloads
     * used by the other market methods.
     */
    @Override
    public Observable<List<MarketPriceModel>> getMarketPrice(GetMarketPriceRequest request) {
        return api.getMarketPrice(request)
                .map(new Func1<MarketPriceEntity, List<MarketPriceModel>>() {
                    @Override
                    public List<MarketPriceModel> call(MarketPriceEntity marketPriceEntity) {
                        return marketPriceMapper.mapToMarkets(marketPriceEntity);
                    }
                });
    }

    /**
     * The request is ignored. A fixed seven-point trend is built locally and the Api is never
     * called.
     */
    @Override
    public Observable<MarketPriceTrendModel> getMarketPriceTrend(final GetMarketPriceTrendRequest request) {
        // Values and labels are paired by index, so both arrays must keep the same length, seven
        // each here. For example, the third label goes with 2.6.
        float[] priceValues = new float[]{1.6f, 1.9f, 2.6f, 2.1f, 2.6f, 3.1f, 2.4f};
        String[] priceDates = new String[]{"周1", "周2", "周3", "周4", "周5", "周6", "周7"};
        final MarketPriceTrendModel model = new MarketPriceTrendModel(priceValues, priceDates);
        // The model is built once per call, and that same instance is emitted to every subscriber
        // of the returned Observable. Each subscriber gets one onNext, then onCompleted.
        return Observable.create(new Observable.OnSubscribe<MarketPriceTrendModel>() {
            @Override
            public void call(Subscriber<? super MarketPriceTrendModel> subscriber) {
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Like the next two methods, this passes the request to the Api and maps the result with the
     * marketPriceMapper.mapTo overload chosen by the entity type.
     */
    @Override
    public Observable<List<MarketPricesModel>> getMarketPrices(GetMarketPricesRequest request) {
        return api.getMarketPrices(request)
                .map(new Func1<MarketPricesEntity, List<MarketPricesModel>>() {
                    @Override
                    public List<MarketPricesModel> call(MarketPricesEntity marketPricesEntity) {
                        return marketPriceMapper.mapTo(marketPricesEntity);
                    }
                });
    }

    @Override
    public Observable<List<MarketOneDayPriceModel>> getMarketOneDayPrices(GetMarketOneDayPricesRequest request) {
        return api.getMarketOneDayPrice(request)
                .map(new Func1<MarketOneDayPricesEntity, List<MarketOneDayPriceModel>>() {
                    @Override
                    public List<MarketOneDayPriceModel> call(MarketOneDayPricesEntity entity) {
                        return marketPriceMapper.mapTo(entity);
                    }
                });
    }

    @Override
    public Observable<List<MarketModel>> getMarkets(GetMarketsRequest request) {
        return api.getMarkets(request)
                .map(new Func1<MarketEntity, List<MarketModel>>() {
                    @Override
                    public List<MarketModel> call(MarketEntity marketEntity) {
                        return marketPriceMapper.mapTo(marketEntity);
                    }
                });
    }

    @Override
    public Observable<List<ResourceModel>> getResourceList(GetResourceListRequest request) {
        return api.getResourceList(request)
                .map(new Func1<ResourceEntity, List<ResourceModel>>() {
                    @Override
                    public List<ResourceModel> call(ResourceEntity resourceEntity) {
                        // No mapper is involved: the entity's data list is returned directly, so
                        // callers receive the same list object the entity holds.
                        return resourceEntity.data;
                    }
                });
    }

    /**
     * Organization results use the lite conversion, which differs from the detail conversion used
     * in getOrganizationDetail.
     */
    @Override
    public Observable<List<OrganizationLiteModel>> getOrganizationList(GetOrganizationListRequest request) {
        return api.getOrganizationList(request)
                .map(new Func1<OrganizationEntity, List<OrganizationLiteModel>>() {
                    @Override
                    public List<OrganizationLiteModel> call(OrganizationEntity organizationEntity) {
                        return organizationMapper.mapToOrganizationLite(organizationEntity);
                    }
                });
    }

    @Override
    public Observable<OrganizationDetailModel> getOrganizationDetail(GetOrganizationDetailRequest request) {
        return api.getOrganizationDetail(request)
                .map(new Func1<OrganizationDetailEntity, OrganizationDetailModel>() {
                    @Override
                    public OrganizationDetailModel call(OrganizationDetailEntity entity) {
                        return organizationMapper.mapToOrganizationDetail(entity);
                    }
                });
    }

    @Override
    public Observable<OrganizationRegistResultEntity> registerOrganization(RegisterOrganizationCondition request) {
        // The Api Observable is returned untouched, so callers get the raw registration entity
        // rather than a domain model.
        return api.registerOrganization(request);
    }

    @Override
    public Observable<Boolean> updateOrganization(RegisterOrganizationCondition request) {
        return api.updateOrganization(request)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        // Only a positive respnum counts as success. Zero or a negative value
                        // becomes false rather than an error, so callers must check the Boolean.
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> removeOrganization(RemoveOrganizationCondition request) {
        return api.removeOrganization(request)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        // Same rule as the update: true only when respnum is above zero.
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Takes the same request type as the organization list but calls the corp endpoint and
     * converts with mapToCorpModels.
     */
    @Override
    public Observable<List<CorpModel>> getCorpList(GetOrganizationListRequest request) {
        return api.getCorpList(request)
                .map(new Func1<CorpEntity, List<CorpModel>>() {
                    @Override
                    public List<CorpModel> call(CorpEntity entity) {
                        return organizationMapper.mapToCorpModels(entity);
                    }
                });
    }

    /**
     * Reuses the organization detail request type for the corp detail call, and converts the
     * result with mapToCorpDetailModel.
     */
    @Override
    public Observable<CorpDetailModel> getCorpDetailDetail(GetOrganizationDetailRequest request) {

        return api.getCorpDetail(request)
                .map(new Func1<CorpDetailEntity, CorpDetailModel>() {
                    @Override
                    public CorpDetailModel call(CorpDetailEntity entity) {
                        return organizationMapper.mapToCorpDetailModel(entity);
                    }
                });
    }
}
