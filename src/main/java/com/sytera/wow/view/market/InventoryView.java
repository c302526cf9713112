/*
 * List view that loads inventory items for a GetResultCondition request; it adds nothing to
 * LoadListView.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.view.LoadListView;

public interface InventoryView extends LoadListView<InventoryItem, GetResultCondition> {
}
