/*
 * Contract for a screen that supplies a feature query and receives a single VegetableFeatureModel,
 * not a list, with loading members from DataLoadView.
 */
package com.sytera.wow.view.vegetable;

import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;
import com.sytera.wow.view.DataLoadView;

public interface VegetableFeaturesView extends DataLoadView
{
    GetVegetableFeatureRequest getVegetableFeatureRequest ();

    void loadVegetableFeatures (VegetableFeatureModel vegetableFeatureModel);
}
