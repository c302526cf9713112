/*
 * List view of exchange models queried by an exchange-result condition, with removal of an
 * exchange note by ID.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.model.response.market.ExchangeModel;
import com.sytera.wow.view.LoadListView;

public interface ExchangeManageView extends LoadListView<ExchangeModel, GetExchangeResultCondition> {
    void removeExchangeNote(int ID);
}
