/*
 * Forwarding screen: it supplies the request for the forwarding info list and receives that list.
 * It is told the outcome of updating a note, removes notes by ID, and supplies a by-plate
 * transporting condition.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface ForwardingView extends DataLoadView {
    GetForwardingInfoListRequest getForwardingInfoListRequest();

    void loadForwardingInfoList(List<ForwardingInfoModel> infoList);

    void updateForwardingNote(boolean success);

    void removeForwardingNote(int ID);

    GetTransportingDetailByPlateCondition getTransportingDetailByPlateCondition();
}
