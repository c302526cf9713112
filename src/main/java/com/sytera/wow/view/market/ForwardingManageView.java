/*
 * Forwarding-note management list: it loads forwarding infos by request and is told the results of
 * a single confirmation and of a batch confirmation. It also supplies a client condition and
 * receives the matching forwarding clients.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.view.LoadListView;

import java.util.List;

public interface ForwardingManageView extends LoadListView<ForwardingInfoModel, GetForwardingNotesRequest> {
    void confirmForwardingNote(boolean success);

    /**
     * Takes the data-layer batch result entity directly, not a domain model.
     */
    void batchConfirmForwardingNotes(BatchConfirmForwardingNoteResultEntity entity);

    /**
     * Supplies the condition whose results come back through loadForwardingClients.
     */
    GetForwardingClientCondition getForwardingClient();

    void loadForwardingClients(List<ForwardingClientModel> clients);
}
