/*
 * Binds the list-loading view to spending notes queried by GetSpendingNotesRequest, and adds
 * remove and update outcome methods for incidental notes.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.model.response.market.SpendingNoteModel;
import com.sytera.wow.view.LoadListView;

public interface SalesCostManageView extends LoadListView<SpendingNoteModel,GetSpendingNotesRequest> {
    /**
     * Carries the spend detail id next to the flag, identifying which note the removal targeted.
     */
    void removeIncidentalNote(int spendDetailId, boolean isSuccess);

    void updateIncidentalNote(boolean isSuccess);
}
