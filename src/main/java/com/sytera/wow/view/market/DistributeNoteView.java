/*
 * List view that loads distribute-note models for a GetDistributeNotesRequest; it adds nothing to
 * LoadListView.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.model.response.market.DistributeNoteModel;
import com.sytera.wow.view.LoadListView;

public interface DistributeNoteView extends LoadListView<DistributeNoteModel, GetDistributeNotesRequest> {
}
