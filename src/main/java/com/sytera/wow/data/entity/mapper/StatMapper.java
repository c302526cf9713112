/*
 * Translates statistics entities for cold storage and points of sale into domain statistics
 * models, with one method per report type. The class is stateless; each call copies fields from
 * its argument into newly created models and touches nothing else. List-returning methods keep the
 * order of entity.data, and where they guard on count or null data they return an empty list
 * instead. Nested arrays, such as shipment rows or arrival dates, become nested model lists. The
 * two mapTo overloads and the two mapToExtras overloads are chosen by the compile-time type of the
 * entity passed in.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.wow.data.entity.stat.ColdStorageCashFlowEntity;
import com.sytera.wow.data.entity.stat.ColdStorageExtrasExpensesEntity;
import com.sytera.wow.data.entity.stat.ColdStorageStatEntity;
import com.sytera.wow.data.entity.stat.GeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleCashFlowEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleFinanceStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleGeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatEntity;
import com.sytera.wow.data.entity.stat.SaleExpensesStatEntity;
import com.sytera.wow.data.entity.stat.SaleExtrasExpensesEntity;
import com.sytera.wow.data.entity.stat.VegetableProfitStatEntity;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.domain.model.response.stat.SaleExpensesStatModel;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;

import java.util.ArrayList;
import java.util.List;

public class StatMapper {

    /**
     * No figures are derived here; the totals arrive already computed on the entity and are only
     * renamed.
     */
    public ColdStorageCashFlowModel mapToColdStorageCashFlow(ColdStorageCashFlowEntity entity) {
        ColdStorageCashFlowModel model = new ColdStorageCashFlowModel();

        model.cashOut = entity.tx_total;
        model.extras = entity.zf_total;
        model.purchase = entity.jh_total;
        model.remain = entity.remain;

        return model;
    }

    public PointOfSaleCashFlowModel mapToPointOfSaleCashFlow(PointOfSaleCashFlowEntity entity) {
        PointOfSaleCashFlowModel model = new PointOfSaleCashFlowModel();

        model.debt = entity.debt;
        model.expect = entity.expect;
        model.received = entity.received;

        return model;
    }

    public List<GeneralStatModel> mapToGeneralStat(GeneralStatEntity entity) {
        List<GeneralStatModel> models = new ArrayList<>();

        // Iterates entity.data without a guard, so the entity must carry a non-null data array.
        // Each item yields one model at the same position.
        for (GeneralStatEntity.Item item:entity.data) {
            GeneralStatModel mode1 = new GeneralStatModel();

            mode1.vegetable = item.vegname;
            mode1.arrivals = item.dh_amount;
            mode1.cost = item.kc_unitcost;
            mode1.csShipment = item.lk_ch_amount;
            mode1.csStock = item.lk_kc_amount;
            mode1.nextArrivals = item.jd_count;
            mode1.posLoss = item.sh_amount;
            mode1.zc = item.jh_amount;
            mode1.posStock = item.kc_amount;
            mode1.salePrice = item.xs_unitprice;
            mode1.saleTotal = item.xs_totalprice;
            mode1.sales = item.xs_amount;

            models.add(mode1);
        }

        return models;
    }

    /**
     * Overload for cold-storage expenses. count and total are copied straight from the entity and
     * are not recomputed from the items, so the list size and the item sum are whatever the entity
     * reports.
     */
    public ExtrasModel mapToExtras(ColdStorageExtrasExpensesEntity entity) {
        ExtrasModel model = new ExtrasModel();

        model.count = entity.count;
        model.total = entity.total;
        model.items = new ArrayList<>();
        for (ColdStorageExtrasExpensesEntity.Item item : entity.data) {
            model.items.add(new ExtrasModel.Item(item.iname, item.money));
        }

        return model;
    }

    /**
     * Overload for sale expenses, with the same output shape as the cold-storage version. Money is
     * converted with doubleValue(), so both sources build ExtrasModel.Item from a name and a
     * double.
     */
    public ExtrasModel mapToExtras(SaleExtrasExpensesEntity entity) {
        ExtrasModel model = new ExtrasModel();

        model.count = entity.count;
        model.total = entity.Total;
        model.items = new ArrayList<>();
        for (SaleExtrasExpensesEntity.Item item : entity.data) {
            model.items.add(new ExtrasModel.Item(item.IncidentalsName, item.Money.doubleValue()));
        }

        return model;
    }

    public List<ColdStorageStatModel> mapColdStorageStat(ColdStorageStatEntity entity) {
        List<ColdStorageStatModel> models = new ArrayList<>();

        // Both count and the array length must be positive; count 0 with a non-empty array still
        // returns an empty list.
        if (entity.count > 0 && entity.data.length > 0) {
            for (ColdStorageStatEntity.Item item: entity.data) {
                ColdStorageStatModel model = new ColdStorageStatModel();

                // The unit cost, amounts and total cost are taken as already computed, so avgPrice
                // is not derived by dividing total by purchase.
                model.avgPrice = item.jh_unitcost;
                model.purchase = item.jh_amount;
                model.stock = item.kc_amount;
                model.total = item.jh_totalcost;
                model.vegetable = item.vegname;

                // SalesList is always a list, empty when the item has no ch_data rows, so
                // consumers can iterate it without a null check.
                model.SalesList = new ArrayList<>();
                if (item.ch_data != null && item.ch_data.length > 0) {
                    // Each ch_data row becomes one Sales entry, in the entity's order.
                    for (ColdStorageStatEntity.Item.CHD_Item i : item.ch_data) {
                        ColdStorageStatModel.Sales sales = new ColdStorageStatModel.Sales();

                        sales.area = i.PointOrginName;
                        sales.costPrice = i.CostUnivalence;
                        sales.innerName = i.VegetableCfgName;
                        sales.shipAmount = i.Amount;
                        sales.shipTotal = i.TotalPrices;

                        model.SalesList.add(sales);
                    }
                }

                models.add(model);
            }
        }

        return models;
    }

    public SaleExpensesStatModel mapToSaleExpensesStat(SaleExpensesStatEntity entity) {
        return null;
    }

    /**
     * Returns an empty list when count is not positive or data is null; otherwise it maps one
     * model per item.
     */
    public List<PointOfSaleStatModel> mapToSaleStat(PointOfSaleStatEntity entity) {
        List<PointOfSaleStatModel> models = new ArrayList<>();

        if (entity.count > 0 && entity.data != null) {
            for (PointOfSaleStatEntity.Item item:entity.data) {
                PointOfSaleStatModel model = new PointOfSaleStatModel();

                model.vegetable = item.vegname;
                model.cost = item.kc_unitcost;
                model.arrivals = item.dh_amount;
                model.sales = item.xs_amount;
                model.stock = item.kc_amount;
                model.zc = item.jh_amount;
                model.loss = item.sh_amount;
                model.jd = item.jd_count;
                model.price = item.xs_unitprice;
                model.totalprice = item.xs_totalprice;

                // items is created only when jd_count is positive and jd_data is present. For an
                // item with jd_count 0, the model's items is never assigned here rather than set
                // to an empty list, and callers must allow for that.
                if (item.jd_count > 0 && item.jd_data != null) {
                    model.items = new ArrayList<>();

                    // Each jd_data entry becomes one item holding its arrival amount and date, in
                    // the entity's order.
                    for (PointOfSaleStatEntity.Item.JDData jd:item.jd_data) {
                        PointOfSaleStatModel.Item i = new PointOfSaleStatModel.Item();
                        i.arrivals = jd.jd_amount;
                        i.date = jd.jd_date;

                        model.items.add(i);
                    }
                }

                models.add(model);
            }
        }

        return models;
    }

    /**
     * Returns an empty list when count is not positive or data is null. Every item field, profit
     * and unitprofit included, is copied without conversion, so no figure is computed here.
     */
    public List<VegetableProfitStatModel> mapToProfitStat(VegetableProfitStatEntity entity) {
        List<VegetableProfitStatModel> models = new ArrayList<>();

        if (entity.count > 0 && entity.data != null) {
            List<VegetableProfitStatModel> result = new ArrayList<>();

            for (VegetableProfitStatEntity.Item item:entity.data) {
                VegetableProfitStatModel model = new VegetableProfitStatModel();

                model.xs_name = item.xs_name;
                model.xs_guid = item.xs_guid;
                model.lk_name = item.lk_name;
                model.lk_guid = item.lk_guid;
                model.veg_name = item.vegname;
                model.ch_amount = item.ch_amount;
                model.ch_unitcost = item.ch_unitcost;
                model.xs_unitprice = item.xs_unitprice;
                model.ch_kilo = item.ch_kilo;
                model.ch_kilocost = item.ch_kilocost;
                model.xs_kiloprice = item.xs_kiloprice;
                model.date = item.date;
                model.profit = item.profit;
                model.unitprofit = item.unitprofit;

                models.add(model);
            }
        }

        return models;
    }

    /**
     * Returns null when entity.data is empty (no figures); otherwise only the first item is read.
     */
    public PointOfSaleGeneralStatModel mapToPointOfSaleGeneralStat(PointOfSaleGeneralStatEntity entity) {
        if (entity.data.length == 0) {
            return null;
        }
        PointOfSaleGeneralStatModel model = new PointOfSaleGeneralStatModel();

        model.jd = entity.data[0].jd_amount;
        model.loss = entity.data[0].sh_amount;
        model.purchase = entity.data[0].jh_amount;
        model.received = entity.data[0].dh_amount;
        model.sales = entity.data[0].xs_amount;
        model.stock = entity.data[0].kc_amount;

        return model;
    }

    /**
     * Maps a monthly point-of-sale summary: the total block fills the model's headline figures,
     * and each data element becomes one dated item.
     */
    public PointOfSaleStatByMonthModel mapTo(PointOfSaleStatByMonthEntity entity) {
        PointOfSaleStatByMonthModel model = new PointOfSaleStatByMonthModel();

        // When total is null, the headline fields keep whatever the model's constructor gives
        // them, and only items is filled.
        if (entity.total != null) {
            model.month = entity.total.month;

            model.arrived = entity.total.arrived;
            model.expenditure = entity.total.expenditure;
            model.loss = entity.total.loss;
            model.profit = entity.total.profit;
            model.sales = entity.total.sales;
            model.saletotal = entity.total.saletotal;
            model.totalcost = entity.total.totalcost;
            model.transport = entity.total.transport;
        }

        // items is always assigned, so a null data array gives an empty list rather than null.
        model.items = new ArrayList<>();
        if (entity.data != null) {
            for (PointOfSaleStatByMonthEntity.Item i:entity.data) {
                PointOfSaleStatByMonthModel.Item item = new PointOfSaleStatByMonthModel.Item();

                item.date = i.date;
                item.arrived = i.arrived;
                item.expenditure = i.expenditure;
                item.loss = i.loss;
                item.profit = i.profit;
                item.sales = i.sales;
                item.saletotal = i.saletotal;
                item.totalcost = i.totalcost;
                item.transport = i.transport;

                model.items.add(item);
            }
        }

        return model;
    }

    /**
     * Overload for monthly finance figures. The surplus, sales and transport figures are copied as
     * given, and the expenses and remits arrays become lists.
     */
    public PointOfSaleFinanceStatByMonthModel mapTo(PointOfSaleFinanceStatByMonthEntity entity) {
        PointOfSaleFinanceStatByMonthModel model = new PointOfSaleFinanceStatByMonthModel();

        model.lastSurplus = entity.lastSurplus;
        model.sales = entity.sales;
        model.thisSurplus = entity.thisSurplus;
        model.transport = entity.transport;

        // expenses and remits are both always non-null lists; a null array on the entity leaves
        // the matching list empty.
        model.expenses = new ArrayList<>();
        if (entity.expenses != null) {
            for (PointOfSaleFinanceStatByMonthEntity.Expenses e:entity.expenses){
                PointOfSaleFinanceStatByMonthModel.Expenses expenses = new PointOfSaleFinanceStatByMonthModel.Expenses();

                expenses.name = e.name;
                expenses.money = e.money;

                model.expenses.add(expenses);
            }
        }

        model.remits = new ArrayList<>();
        if (entity.remits != null) {
            for (PointOfSaleFinanceStatByMonthEntity.Remits r : entity.remits){
                PointOfSaleFinanceStatByMonthModel.Remits remits = new PointOfSaleFinanceStatByMonthModel.Remits();

                remits.date = r.date;
                remits.money = r.money;

                model.remits.add(remits);
            }
        }
        return model;
    }
}
