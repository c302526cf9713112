/*
 * Local-purchase entry screen: it is told whether adding a note succeeded, together with the
 * condition used, and it receives the vegetable list.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface LocalPurchaseView extends DataLoadView {
    void addLocalPurchaseNote(boolean success, AddLocalPurchaseCondition condition);

    void loadVegetables(List<VegetableModel> list);
}
