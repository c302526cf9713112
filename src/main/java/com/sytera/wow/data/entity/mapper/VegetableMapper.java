/*
 * Converts vegetable, category and feature entities into domain models. Lists follow the order of
 * entity.data, and the category and feature lists come back empty when count is not positive or
 * data is null. Category trees are copied by a recursive helper that mirrors each subset level.
 * Feature specs are read from a Gson JSON object whose values are arrays of strings.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.wow.data.entity.VegetableEntity;
import com.sytera.wow.data.entity.vegetable.VegetableCategoryEntity;
import com.sytera.wow.data.entity.vegetable.VegetableFeatureEntity;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VegetableMapper {

    /**
     * Keeps only code and vegname for each item; data must be non-null.
     */
    public List<VegetableModel> mapTo(VegetableEntity entity) {
        List<VegetableModel> list = new ArrayList<>();

        for (VegetableEntity.VegItem vegItem : entity.data) {
            VegetableModel model = new VegetableModel();

            model.id = vegItem.code;
            model.name = vegItem.vegname;

            list.add(model);
        }

        return list;
    }

    public List<VegetableCategoryModel> mapToVegetableCategories(VegetableCategoryEntity entity) {
        List<VegetableCategoryModel> categories = new ArrayList<>();

        if (entity.count > 0 && entity.data != null) {

            for (VegetableCategoryEntity.Item item : entity.data) {
                VegetableCategoryModel cate = new VegetableCategoryModel();
                fillCategoryFromEntity(cate, item);

                categories.add(cate);
            }
        }

        return categories;
    }

    public List<VegetableFeatureModel> mapToVegetableFeatures(VegetableFeatureEntity entity) {
        List<VegetableFeatureModel> features = new ArrayList<>();

        if (entity.count > 0 && entity.data != null) {

            for (VegetableFeatureEntity.Item item : entity.data) {
                VegetableFeatureModel vegetableFeature = new VegetableFeatureModel();
                vegetableFeature.id = item.cateid;
                vegetableFeature.name = item.catename;
                // features is always a list, and it stays empty when spec is null.
                vegetableFeature.features = new ArrayList<>();

                // spec maps each feature name to a JSON array of values, so {"color": ["red",
                // "green"]} gives one Feature named color with the values red and green. A value
                // that is not an array makes getAsJsonArray throw, and that exception leaves this
                // method.
                if (item.spec != null) {
                    Set<Map.Entry<String, JsonElement>> set = item.spec.entrySet();

                    for (Map.Entry<String, JsonElement> entry : set) {
                        VegetableFeatureModel.Feature feature = new VegetableFeatureModel.Feature();
                        feature.name = entry.getKey();
                        feature.values = new ArrayList<>();

                        JsonArray array = entry.getValue().getAsJsonArray();
                        for (JsonElement je : array) {
                            feature.values.add(je.getAsString());
                        }

                        vegetableFeature.features.add(feature);
                    }
                }

                features.add(vegetableFeature);
            }
        }

        return features;
    }

    /**
     * Calls itself once per child at every nesting level of subset, so a category with two
     * children, each holding one child, takes five calls in all. subs is assigned only when subset
     * is non-null. subCount is copied from subsetcount rather than computed from the size of
     * subset.
     */
    private void fillCategoryFromEntity(VegetableCategoryModel cate, VegetableCategoryEntity.Item item) {
        cate.id = item.cateid;
        cate.name = item.catename;
        cate.avatar = item.avatar;
        cate.level = item.level;
        cate.subCount = item.subsetcount;

        if (item.subset != null) {
            cate.subs = new ArrayList<>();

            for (VegetableCategoryEntity.Item i : item.subset) {
                VegetableCategoryModel c = new VegetableCategoryModel();
                fillCategoryFromEntity(c, i);
                cate.subs.add(c);
            }
        }
    }
}
