/*
 * Receives profit stat rows as a list and supplies a profit request; the vegetable profit view
 * mirrors this shape with its own types.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface ProfitInfoStatReportView extends DataLoadView {
    void loadProfitStatList(List<ProfitStatModel> profitStatModels);
    GetProfitStatRequest getProfitRequest();
}
