/*
 * Serves vegetable category and feature lookups from the Api, mapped to domain models through one
 * VegetableMapper, and keeps a per-user history of chosen categories in DataCache. The history
 * methods wrap their cache work in Observable.create, so the cache is only read or written when a
 * subscriber subscribes, and again on every later subscription. Save, read and remove all build
 * their key with buildCacheKey, so for a given user id they work on the same stored list.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.entity.mapper.VegetableMapper;
import com.sytera.wow.data.entity.vegetable.VegetableCategoryEntity;
import com.sytera.wow.data.entity.vegetable.VegetableFeatureEntity;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;
import com.sytera.wow.domain.repository.VegetableRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Data Repository for vegetable entities.
 */
public class VegetableDataRepository implements VegetableRepository {

  /**
   * buildCacheKey puts this prefix before the user id, so changing its text leaves any history
   * already stored under the old keys unreachable.
   */
  private static final String HISTORY_VEGETABLE_CATEGORY_KEY =
      "vegetable_categoty_";

  private DataCache dataCache;
  private final Api api;
  private final VegetableMapper mapper;
    

  public VegetableDataRepository(DataCache dataCache, Api api) {
    this.dataCache = dataCache;
    this.api = api;
    // The mapper is built here rather than passed in, so each repository instance has its own.
    this.mapper = new VegetableMapper();
  }

  @Override public Observable<List<VegetableCategoryModel>> getVegetableCategories(final GetVegetableCategoryRequest request) {
    // Nothing runs at call time; map applies the mapper to each entity the Api stream emits, and
    // errors from the Api or the mapper reach the subscriber as onError.
    return api.getVegetableCategories(request).map(
        new Func1<VegetableCategoryEntity, List<VegetableCategoryModel>>() {
          @Override public List<VegetableCategoryModel> call(VegetableCategoryEntity response) {
            return mapper.mapToVegetableCategories(response);
          }
        });
  }

  @Override public Observable<List<VegetableFeatureModel>> getVegetableFeatures(final GetVegetableFeatureRequest request) {
    return api.getVegetableFeatures(request).map(
        new Func1<VegetableFeatureEntity, List<VegetableFeatureModel>>() {
          @Override public List<VegetableFeatureModel> call(VegetableFeatureEntity response) {
            return mapper.mapToVegetableFeatures(response);
          }
        });
  }

  @Override public Observable<Boolean> saveVegetableCategory(final SaveCategoryToHistoryRequest request) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override public void call(Subscriber<? super Boolean> subscriber) {
        String key = buildCacheKey(request.userid);
        // The cast expects the ArrayList that this method writes back; any other type stored under
        // this key would throw ClassCastException inside the subscription.
        ArrayList<VegetableCategoryModel> historyCategories = (ArrayList<VegetableCategoryModel>)dataCache.
            get(key);
        boolean contains = false;
        if (historyCategories == null) {
            historyCategories = new ArrayList<VegetableCategoryModel>();
        } else {
            // skip categories that are already in the history
            for (VegetableCategoryModel cate : historyCategories) {
                // Duplicates are found by id with equals, so a stored entry with a null id throws;
                // for example, if the history holds id "a" and "a" is saved again, contains
                // becomes true and nothing is written.
                if (cate.id.equals(request.vegetableCategory.id)) {
                    contains = true;
                }
            }
        }

        if (!contains) {
            historyCategories.add(request.vegetableCategory);
            // Writing back is needed on the first save, because the new list exists only here
            // until it is stored.
            dataCache.add(key, historyCategories);
        }

        // Emits true whether or not the category was added, so a caller cannot tell a duplicate
        // from a new entry.
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }

  @Override public Observable<List<VegetableCategoryModel>> getVegetableCategoriesFromHistory(final GetHistoryCategoriesRequest request) {
      return Observable.create(new Observable.OnSubscribe<List<VegetableCategoryModel>>() {
          @Override public void call(Subscriber<? super List<VegetableCategoryModel>> subscriber) {
              String key = buildCacheKey(request.userid);
              List<VegetableCategoryModel> entities = (List<VegetableCategoryModel>) dataCache.
                  get(key);
              // A user with no history gets an empty list rather than null, so subscribers need no
              // null check.
              if (entities == null) {
                  entities = new ArrayList<VegetableCategoryModel>();
              }
              subscriber.onNext(entities);
              subscriber.onCompleted();
          }
      });
  }

  @Override public Observable<Boolean> removeVegetableCategoriesFromHistory(final GetHistoryCategoriesRequest request) {
      return Observable.create(new Observable.OnSubscribe<Boolean>() {
          @Override public void call(Subscriber<? super Boolean> subscriber) {
              String key = buildCacheKey(request.userid);
              // Drops that user's whole history in one call and reports true regardless of whether
              // anything was stored.
              dataCache.remove(key);
              subscriber.onNext(true);
              subscriber.onCompleted();
          }
      });
  }

  private String buildCacheKey(String userId) {
      // For user id "42" this is the prefix followed by "42"; a null id becomes the text "null"
      // through string concatenation.
      return HISTORY_VEGETABLE_CATEGORY_KEY+userId;
  }
}
