/*
 * Supplies a sales-note condition and reports the shipment outcome through two no-argument
 * callbacks.
 */
package com.sytera.wow.view.shipment;

import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.view.View;

public interface EnsurePriceView extends View{
    void shipmentSuccessed();
    void shipmentFailed();
    AddSalesNoteCondition request();
}
