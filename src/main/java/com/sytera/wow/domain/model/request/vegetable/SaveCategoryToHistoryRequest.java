/*
 * Pairs a user id with a vegetable category model for saving that category into the user's
 * history. Both values are set together through the constructor.
 */
package com.sytera.wow.domain.model.request.vegetable;

import com.sytera.wow.domain.model.request.Json;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;

import org.json.JSONException;

public class SaveCategoryToHistoryRequest implements Json {
    public String userid;
    public VegetableCategoryModel vegetableCategory;

    public SaveCategoryToHistoryRequest(String userid, VegetableCategoryModel vegetableCategory) {
        this.userid = userid;
        this.vegetableCategory = vegetableCategory;
    }

    @Override
    public String jsonString() throws JSONException {
        return null;
    }
}
