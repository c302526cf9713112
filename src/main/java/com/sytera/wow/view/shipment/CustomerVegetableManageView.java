/*
 * Pairs a fetch step with a save step: getVegetableRequest goes with loadVegetables, and request
 * supplies the save payload.
 */
package com.sytera.wow.view.shipment;

import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.request.shipment.SaveCustomerVegetablesRequest;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.view.View;

import java.util.List;

public interface CustomerVegetableManageView extends View{
    GetCustomerVegetablesRequest getVegetableRequest();
    void loadVegetables(List<ShipmentVegetable> vegetables);
    /**
     * The save outcome comes through two no-argument callbacks instead of a boolean flag.
     */
    void saveVegetablesFailed();
    void saveVegetablesSuccess();
    SaveCustomerVegetablesRequest request();
}
