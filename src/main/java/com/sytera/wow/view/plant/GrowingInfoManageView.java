/*
 * Declares what a plant growing-info screen must implement: one callback receives a vegetable
 * list, three receive a boolean outcome, and one getter supplies the list request.
 */
package com.sytera.wow.view.plant;

import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.model.response.plant.VegetableInfo;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface GrowingInfoManageView extends DataLoadView{
    void loadVegetableList(List<VegetableInfo> vegetableInfoList);
    void addGrowingInfo(boolean isSuccess);
    void harvestGrowingInfo(boolean isSuccess);
    void modifyGrowingInfo(boolean isSuccess);
    GetPlantVegetableListRequest getRequest();
}
