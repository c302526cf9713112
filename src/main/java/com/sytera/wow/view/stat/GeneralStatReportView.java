/*
 * This is the widest stat contract here. Six load callbacks cover general stats, point-of-sale
 * expenses, extras for both point of sale and cold storage, and both cash flows. Four getters each
 * supply a distinct request type.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.SaleExpensesStatModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface GeneralStatReportView extends DataLoadView{
    void loadGeneralStat(List<GeneralStatModel> generalStats);
    void loadPointOfSaleExpensesStat(SaleExpensesStatModel pointOfSaleSaleExpensesStat);
    /**
     * Both extras callbacks take the same ExtrasModel type, so the method called, not the
     * argument, tells which source the data belongs to.
     */
    void loadPointOfSaleExtrasExpenses(ExtrasModel pointOfSaleExtras);
    void loadColdStorageExtrasExpenses(ExtrasModel coldStorageExtras);
    void loadPointOfSaleCashFlow(PointOfSaleCashFlowModel pointOfSaleCashFlow);
    void loadColdStorageCashFlow(ColdStorageCashFlowModel coldStorageCashFlowModel);
    GetGeneralStatRequest getGeneralStatRequest();
    /**
     * Two point-of-sale request types sit side by side, the same pair that the point-of-sale
     * report view declares.
     */
    GetPointOfSaleStatRequest getPointOfSaleStatRequest();
    GetPointOfSaleStatRequest1 getPointOfSaleStatRequest1();
    GetColdStorageStatRequest getColdStorageStatRequest();
}
