/*
 * Data-loading view that receives a list of vegetable models to show.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.response.vegetable.VegetableModel;

import java.util.List;

public interface VegetableSourceView extends DataLoadView {
    void loadVegetables(List<VegetableModel> vegetables);
}
