/*
 * Mirrors the profit report view with vegetable-specific types: a list of vegetable profit models
 * comes in and a vegetable profit request goes out.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface VegetableProfitStatReportView extends DataLoadView {
    void loadProfitStatList(List<VegetableProfitStatModel> profitStatModels);
    GetVegetableProfitStatRequest getProfitRequest();
}
