/*
 * Contract for the main category screen, which supplies two queries, one for categories and one
 * for history, and receives each result list.
 */
package com.sytera.wow.view.vegetable;

import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface MainCategoriesView extends DataLoadView
{
    GetVegetableCategoryRequest getVegetableCategoryRequest ();

    GetHistoryCategoriesRequest getHistoryCategoriesRequest ();

    void loadMainCategories (List<VegetableCategoryModel> categoryModelList);

    /**
     * History results come through this separate callback and are never mixed into
     * loadMainCategories.
     */
    void loadHistoryCategories (List<VegetableCategoryModel> categoryModelList);
}
