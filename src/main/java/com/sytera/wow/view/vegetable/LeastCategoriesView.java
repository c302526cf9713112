/*
 * Same shape as the group-category contract: it supplies a category query and receives
 * VegetableCategoryModel results, with loading members from DataLoadView.
 */
package com.sytera.wow.view.vegetable;

import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface LeastCategoriesView extends DataLoadView
{
    GetVegetableCategoryRequest getVegetableCategoryRequest ();

    /**
     * Supplies the request that saves a picked category to history, apart from the lookup.
     */
    SaveCategoryToHistoryRequest saveCategoryToHistoryRequest ();

    void loadCategories (List<VegetableCategoryModel> categoryModelList);
}
