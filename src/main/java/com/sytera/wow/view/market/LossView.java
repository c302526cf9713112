/*
 * Data-loading view that is told whether adding a loss note succeeded, together with its
 * condition.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.view.DataLoadView;

public interface LossView extends DataLoadView {
    void addLossNote(boolean success, AddLossCondition condition);
}
