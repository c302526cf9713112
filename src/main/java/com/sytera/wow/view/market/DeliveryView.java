/*
 * Delivery entry screen: it supplies conditions for transporting bills, for one bill's detail and
 * for details by plate. It receives the matching bills, the detail, the cold-storage list and the
 * plate infos, and it is told the outcome of adding a delivery note.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.model.response.market.DeliverColdStorageModel;
import com.sytera.wow.domain.model.response.market.PlateInfoModel;
import com.sytera.wow.domain.model.response.market.TransportingBillByPlateModel;
import com.sytera.wow.domain.model.response.market.TransportingBillDetailModel;
import com.sytera.wow.domain.model.response.market.TransportingBillModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface DeliveryView extends DataLoadView {
    void loadTransportingBillList(List<TransportingBillModel> transportingBillList);

    void loadTransportingDetail(TransportingBillDetailModel model);

    void loadColdStorageList(List<DeliverColdStorageModel> coldStorageModels);

    GetTransportingBillsCondition getTransportingResultQueryCondition();

    GetTransportingDetailResultCondition getTransportingDetailResultQueryCondition();

    /**
     * Supplies the plate condition whose results come back through loadTransportingDetailByPlate.
     */
    GetTransportingDetailByPlateCondition getTransportingDetailByPlateCondition();

    void loadTransportingDetailByPlate(List<TransportingBillByPlateModel> models);

    /**
     * Receives the success flag together with the condition that was submitted, so the view knows
     * which note the result belongs to.
     */
    void addDeliveryNote(boolean success, AddDeliveryCondition condition);

    void loadPlateInfoList(List<PlateInfoModel> plateInfoModels);
}
