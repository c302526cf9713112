/*
 * List view that loads day-journal detail models for a GetResultCondition request; it adds nothing
 * to LoadListView.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.market.DayJournalDetailModel;
import com.sytera.wow.view.LoadListView;

public interface DayJournalView extends LoadListView<DayJournalDetailModel, GetResultCondition> {
}
