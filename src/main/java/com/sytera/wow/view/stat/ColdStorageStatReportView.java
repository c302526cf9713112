/*
 * Cold-storage report contract with four separate load callbacks: trip count, a stat model list,
 * extras expenses and cash flow. A single stat request drives all four.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface ColdStorageStatReportView extends DataLoadView{
    /**
     * The trip count arrives as a bare int rather than as a model object.
     */
    void loadVehicleTripStat(int tripCount);
    void loadColdStorageStat(List<ColdStorageStatModel> coldStorageStatModels);
    void loadColdStorageExtrasExpenses(ExtrasModel extras);
    void loadColdStorageCashFlow(ColdStorageCashFlowModel coldStorageCashFlowModel);
    GetColdStorageStatRequest getStatRequest();
}
