/*
 * Adapts the remote Api and local sources to the BasicRepository contract, turning network
 * entities into domain values through RxJava map steps. District lookups and each user's chosen
 * function ids go through the shared DataCache under hashed keys that begin with the class's
 * simple name. Function catalogs and user types come straight from the InfrastructureDataSource
 * singleton. saveFunctionList stores an id list that getCustomFunctionList later reads back under
 * FUNCTION_SELECT_KEY plus the user id, so both methods must build that key the same way.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.cache.Util;
import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.basic.DistrictEntity;
import com.sytera.wow.data.entity.basic.SmsValidateCodeVerifyEntity;
import com.sytera.wow.data.entity.basic.UploadFileEntity;
import com.sytera.wow.data.entity.basic.VersionEntity;
import com.sytera.wow.data.entity.mapper.DistrictMapper;
import com.sytera.wow.data.local.InfrastructureDataSource;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeRequest;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.basic.SmsValidateCodeVerifyModel;
import com.sytera.wow.domain.model.response.basic.VersionItem;
import com.sytera.wow.domain.repository.BasicRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class BasicDataRepository implements BasicRepository {

    /**
     * Static, but assigned in the constructor, so it stays null until the first instance is built.
     * Each construction writes the same hash again. Custom function lists are stored under this
     * hash with a user id appended.
     */
    private static String FUNCTION_SELECT_KEY;
    /**
     * Every cache key in this class starts with the simple class name, which keeps these keys
     * apart from keys built from other prefixes in the same DataCache.
     */
    private static final String CACHE_KEY_PREFIX = BasicDataRepository.class.getSimpleName();
    private DataCache dataCache;
    private Api api;

    public BasicDataRepository(DataCache dataCache, Api api) {
        this.dataCache = dataCache;
        this.api = api;
        this.mapper = new DistrictMapper();
        FUNCTION_SELECT_KEY = Util.hashString(CACHE_KEY_PREFIX + "_function_selected");
    }

    @Override
    public Observable<VersionItem> getLastestVersion(GetVersionRequest request) {

        // Emits only the first entry of the response's data list. An empty or null list makes
        // get(0) throw inside map, and RxJava delivers that to subscribers as onError.
        return api.getLastestVersion(request).map(new Func1<VersionEntity, VersionItem>() {
            @Override
            public VersionItem call(VersionEntity versionEntity) {
                return versionEntity.data.get(0);
            }
        });
    }

    @Override
    public Observable<Boolean> smsValidateCodeAcquire(SmsValidateCodeAcquireRequest request) {

        // Acquiring a code counts as success only when respnum is positive; zero or a negative
        // value gives false.
        return api.smsValidateCodeAcquire(request).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entityBase) {
                return entityBase.respnum > 0;
            }
        });
    }

    @Override
    public Observable<SmsValidateCodeVerifyModel> smsValidateCodeVerify(SmsValidateCodeVerifyRequest request) {
        return api.smsValidateCodeVerify(request).map(new Func1<SmsValidateCodeVerifyEntity, SmsValidateCodeVerifyModel>() {
            @Override
            public SmsValidateCodeVerifyModel call(SmsValidateCodeVerifyEntity entity) {
                // userId is copied from usr_guid whatever the result flag is, so callers should
                // check result before trusting userId.
                SmsValidateCodeVerifyModel model = new SmsValidateCodeVerifyModel();
                model.result = entity.respnum > 0;
                model.userId = entity.usr_guid;
                return model;
            }
        });
    }

    private DistrictMapper mapper;

    @Override
    public Observable<List<DistrictModel>> getDistrict(GetLowerLevelDistrictRequest request) {

        // The key hashes the prefix plus the request's JSON, so requests with identical fields
        // share one entry. If serialising throws JSONException, the key falls back to the prefix
        // plus "_district_" plus parentId.
        String cacheKey;
        try {
            cacheKey = Util.hashString(CACHE_KEY_PREFIX + request.jsonString());
        } catch (JSONException e) {

            cacheKey = Util.hashString(CACHE_KEY_PREFIX + "_district_" + request.parentId);
        }

        // A final copy of the key is needed because the anonymous doOnNext callback below must
        // capture it.
        final String temp = cacheKey;

        // The cache is read when getDistrict is called, not when the Observable is subscribed. An
        // Observable that has already been returned never sees an entry added afterwards.
        final DistrictEntity entity = (DistrictEntity) dataCache.get(cacheKey);

        // Serve from cache when available, otherwise fetch and cache non-empty results
        return entity == null ? api.getDistricts(request).doOnNext(new Action1<DistrictEntity>() {
            @Override
            public void call(DistrictEntity entity) {
                // Only responses with count > 0 are cached, so an empty answer is fetched again on
                // the next call instead of being served from the cache. doOnNext runs before map,
                // so the raw entity is stored and the mapper runs again on every cache hit.
                if (entity.count > 0) {
                    dataCache.add(temp, entity);
                }
            }
        }).map(new Func1<DistrictEntity, List<DistrictModel>>() {
            @Override
            public List<DistrictModel> call(DistrictEntity entity) {
                List<DistrictModel> models = mapper.mapToModels(entity);

                return models;
            }
        }) : Observable.create(new Observable.OnSubscribe<List<DistrictModel>>() {
            // On a cache hit, each subscription maps the cached entity, emits one list
            // synchronously and completes, with no network call.
            @Override
            public void call(Subscriber<? super List<DistrictModel>> subscriber) {
                List<DistrictModel> models = mapper.mapToModels(entity);

                subscriber.onNext(models);

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<DistrictModel>> getHigherLevelDistrict(GetHigherDistrictRequest request) {

        // Higher-level districts are not cached, so each call goes to the Api.
        return api.getHigherLevelDistricts(request).map(new Func1<DistrictEntity, List<DistrictModel>>() {
            @Override
            public List<DistrictModel> call(DistrictEntity entity) {

                List<DistrictModel> models = mapper.mapToModels(entity);

                return models;
            }
        });
    }

    @Override
    public Observable<String> uploadFile(UploadFileRequest request) {
        return api.updateFile(request).map(new Func1<UploadFileEntity, String>() {
            @Override
            public String call(UploadFileEntity entity) {
                return entity.filename;
            }
        });
    }

    @Override
    public Observable<List<String>> uploadFiles(List<UploadFileRequest> requests) {

        // Collects the filename of each uploaded entity in response order; an empty entity list
        // yields an empty name list.
        return api.updateFiles(requests).map(new Func1<List<UploadFileEntity>, List<String>>() {
            @Override
            public List<String> call(List<UploadFileEntity> entities) {
                List<String> fileNames = new ArrayList<>();
                for (UploadFileEntity e : entities) {
                    fileNames.add(e.filename);
                }
                return fileNames;
            }
        });
    }

    @Override
    public Observable<List<FunctionModel>> getCustomFunctionList(UserIdUserTypeRequest request) {

        // Reads the ids saved by saveFunctionList for this user. A missing entry is treated as an
        // empty selection.
        List<Integer> custom = (List<Integer>) dataCache.get(FUNCTION_SELECT_KEY + request.userId);

        if (custom == null) {
            custom = new ArrayList<>();
        }

        final List<FunctionModel> listResult = new ArrayList<>();

        // With no saved ids, the catalog is not loaded and an empty list is emitted.
        if (custom.size() > 0) {

            List<FunctionModel> models = InfrastructureDataSource.getInstance().getFunctions(request.userType);

            // Output follows catalog order, not saved order, and saved ids missing from this user
            // type's catalog are dropped. Example: saved [5, 2] against a catalog ordered 2, 3, 5
            // gives 2 then 5.
            for (FunctionModel model : models) {
                if (custom.contains(model.getId())) {
                    // Emits new FunctionModel instances built from the catalog entry's icon, name,
                    // id and parentId, not the catalog objects themselves.
                    listResult.add(new FunctionModel(model.getIcon(), model.getName(), model.getId(), model.getParentId()));
                }
            }
        }

        // The result is built when the method is called, so every subscription receives the same
        // list instance.
        return Observable.create(new Observable.OnSubscribe<List<FunctionModel>>() {
            @Override
            public void call(Subscriber<? super List<FunctionModel>> subscriber) {
                subscriber.onNext(listResult);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> saveFunctionList(final SaveCustomFunctionListRequest request) {

        // The cache write happens at call time, even if nothing subscribes. The Observable emits
        // true unconditionally.
        dataCache.add(FUNCTION_SELECT_KEY + request.userId, request.functionIds);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<FunctionModel>> getFunctions(final GetFunctionsByUserTypeRequest request) {
        // The catalog lookup runs on each subscription, not at call time.
        return Observable.create(new Observable.OnSubscribe<List<FunctionModel>>() {
            @Override
            public void call(Subscriber<? super List<FunctionModel>> subscriber) {
                List<FunctionModel> models = InfrastructureDataSource.getInstance().getFunctions(request.userType);
                subscriber.onNext(models);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<FunctionModel>> getFunctions(final GetFunctionsByUserTypeGroupRequest request) {
        // Same as the user-type lookup, but narrowed by request.group as well.
        return Observable.create(new Observable.OnSubscribe<List<FunctionModel>>() {
            @Override
            public void call(Subscriber<? super List<FunctionModel>> subscriber) {
                List<FunctionModel> models = InfrastructureDataSource.getInstance().getFunctions(request.userType, request.group);
                subscriber.onNext(models);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<UserTypeModel>> getUserTypes() {
        // User types are read from the singleton again on each subscription.
        return Observable.create(new Observable.OnSubscribe<List<UserTypeModel>>() {
            @Override
            public void call(Subscriber<? super List<UserTypeModel>> subscriber) {
                List<UserTypeModel> models = InfrastructureDataSource.getInstance().getUserTypes();
                subscriber.onNext(models);
                subscriber.onCompleted();
            }
        });
    }
}
