/*
 * Contract for a category screen that supplies a category query and receives the matching
 * VegetableCategoryModel list, with loading members inherited from DataLoadView.
 */
package com.sytera.wow.view.vegetable;

import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface GroupCategoriesView extends DataLoadView
{
    GetVegetableCategoryRequest getVegetableCategoryRequest ();

    /**
     * Separate from the query request, this one records a chosen category in history.
     */
    SaveCategoryToHistoryRequest saveCategoryToHistoryRequest ();

    void loadCategories (List<VegetableCategoryModel> categoryModelList);
}
