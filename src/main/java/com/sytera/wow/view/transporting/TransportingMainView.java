/*
 * Adds no members to LoadListView and only fixes its type arguments to transporting note models
 * and the transporting list request.
 */
package com.sytera.wow.view.transporting;

import com.sytera.wow.domain.model.request.transporting.GetTransportingListRequest;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;
import com.sytera.wow.view.LoadListView;

public interface TransportingMainView extends LoadListView<TransportingNoteModel, GetTransportingListRequest> {
}
