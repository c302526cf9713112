/*
 * List view of loss models queried by a sales-result condition, with calls that remove a loss note
 * or update its date by id.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.response.market.LossModel;
import com.sytera.wow.view.LoadListView;

import java.util.Date;

public interface LossManageView extends LoadListView<LossModel, GetSalesResultCondition> {
    void removeLossNote(int id);

    void updateLossNote(int id, Date date);
}
