/*
 * Data-loading view that is told whether adding an exchange note succeeded, together with the
 * condition it used.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.view.DataLoadView;

public interface ExchangeView extends DataLoadView {
    void addExchangeNote(boolean success, AddExchangeCondition condition);
}
