/*
 * Data-loading view that supplies the inventory update condition and is told whether the update
 * succeeded.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.UpdateInventoryCondition;
import com.sytera.wow.view.DataLoadView;

public interface InventoryManageView extends DataLoadView {
    UpdateInventoryCondition getCondition();

    void updateInventory(boolean success);
}
