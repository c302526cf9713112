/*
 * Declares the vegetable contract: reading features and categories, and saving, reading and
 * removing categories in a history. Every result is delivered through an RxJava 1 Observable.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;

import java.util.List;

import rx.Observable;

/**
 * 功能：蔬菜存储库
 */
public interface VegetableRepository {
    Observable<List<VegetableFeatureModel>> getVegetableFeatures(GetVegetableFeatureRequest request);

    Observable<List<VegetableCategoryModel>> getVegetableCategories(GetVegetableCategoryRequest request);

    Observable<Boolean> saveVegetableCategory(SaveCategoryToHistoryRequest request);

    /**
     * Takes the same GetHistoryCategoriesRequest as removeVegetableCategoriesFromHistory, so one
     * request object serves both the history read and the removal. Saving goes through its own
     * SaveCategoryToHistoryRequest.
     */
    Observable<List<VegetableCategoryModel>> getVegetableCategoriesFromHistory(GetHistoryCategoriesRequest request);

    Observable<Boolean> removeVegetableCategoriesFromHistory(GetHistoryCategoriesRequest request);

}
