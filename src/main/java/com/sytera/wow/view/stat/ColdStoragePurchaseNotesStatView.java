/*
 * Receives cold-storage purchase notes as a list of models and supplies the purchase-notes request
 * through getStatRequest, the getter name other stat views share.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface ColdStoragePurchaseNotesStatView extends DataLoadView {
    void loadPurchaseNotes(List<ColdStoragePurchaseNoteModel> purchaseNoteModels);
    GetPurchaseNotesRequest getStatRequest();
}
