/*
 * Receives shipment vegetables as a list and supplies a result condition; it extends View, not
 * DataLoadView.
 */
package com.sytera.wow.view.shipment;

import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.view.View;

import java.util.List;

public interface VegetableSelectView extends View{
    void loadVegetables(List<ShipmentVegetable> vegetables);
    GetResultCondition request();
}
