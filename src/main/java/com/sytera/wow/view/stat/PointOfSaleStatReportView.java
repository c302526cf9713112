/*
 * Point-of-sale report contract with five load callbacks: the general stat, a stat list, sale
 * expenses, extras and cash flow. Two getters supply distinct request types.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.domain.model.response.stat.SaleExpensesStatModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface PointOfSaleStatReportView extends DataLoadView{
    void loadPointOfSaleGeneralStat(PointOfSaleGeneralStatModel generalStat);
    /**
     * Only this callback takes a list; each of the others takes a single model.
     */
    void loadPointOfSaleStat(List<PointOfSaleStatModel> pointOfSaleStatModels);
    void loadSaleExpensesStat(SaleExpensesStatModel saleExpensesStatModel);
    void loadSaleExtrasExpenses(ExtrasModel extrasModel);
    void loadPointOfSaleCashFlow(PointOfSaleCashFlowModel pointOfSaleCashFlowModel);
    /**
     * The two getters return different types, GetPointOfSaleStatRequest and
     * GetPointOfSaleStatRequest1, so an implementation builds each one separately.
     */
    GetPointOfSaleStatRequest getPointOfSaleStatRequest();
    GetPointOfSaleStatRequest1 getPointOfSaleStatRequest1();
}
