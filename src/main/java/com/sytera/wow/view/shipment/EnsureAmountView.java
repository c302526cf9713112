/*
 * Takes shipments and inventory items through two separate list callbacks and supplies a
 * customer-vegetables request, the type the vegetable management screen also uses.
 */
package com.sytera.wow.view.shipment;

import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.shipment.entity.Shipment;
import com.sytera.wow.view.View;

import java.util.List;

public interface EnsureAmountView extends View {
    void load(List<Shipment> shipmentList);
    void loadShipments(List<InventoryItem> shipments);
    GetCustomerVegetablesRequest request();
}
