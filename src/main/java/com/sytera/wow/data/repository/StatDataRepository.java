/*
 * Adapts the statistics endpoints of Api to the domain StatRepository. Each public method passes
 * its request object to one Api call and returns that call's Observable, usually with a map step
 * that turns the emitted response entity into domain models. The conversion takes one of three
 * forms: a call to the single shared StatMapper, a list or count field read straight off the
 * entity, or the entity passed through unchanged. The class keeps no state besides the Api and the
 * mapper, so no call depends on another having run first. A package-private helper builds a
 * finance model from fixed values without any Api call.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.entity.mapper.StatMapper;
import com.sytera.wow.data.entity.market.CompanyVegetableEntity;
import com.sytera.wow.data.entity.stat.ColdStorageCashFlowEntity;
import com.sytera.wow.data.entity.stat.ColdStorageExtrasExpensesEntity;
import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.data.entity.stat.ColdStorageInventoryEntity;
import com.sytera.wow.data.entity.stat.ColdStoragePurchaseNotesStatEntity;
import com.sytera.wow.data.entity.stat.ColdStorageStatEntity;
import com.sytera.wow.data.entity.stat.ColdStorageVehicleTripEntity;
import com.sytera.wow.data.entity.stat.GeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleCashFlowEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleFinanceStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleGeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatEntity;
import com.sytera.wow.data.entity.stat.ProfitInfoEntity;
import com.sytera.wow.data.entity.stat.VegetableProfitStatEntity;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.request.stat.GetCompanyVegetablesRequest;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;
import com.sytera.wow.domain.repository.StatRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only the two collaborators set in the constructor, so one instance can serve any number of
 * calls, and each returned Observable converts its data inside its own map callback.
 */
public class StatDataRepository implements StatRepository {

    /**
     * Source of every network Observable here; each public method makes exactly one call on it.
     */
    private Api api;
    /**
     * Created once per repository and reused by every mapping callback, so the same mapper
     * instance serves every stream this repository returns.
     */
    private StatMapper mapper;

    public StatDataRepository(Api api) {
        this.api = api;
        // The mapper is built here rather than passed in, so a different mapper can only be used
        // by editing this constructor.
        mapper = new StatMapper();
    }

    @Override
    public Observable<ColdStorageCashFlowModel> getColdStorageCashFlow(GetColdStorageStatRequest condition) {
        // The conversion runs inside map, once for each entity the Api Observable emits; an
        // exception thrown by the mapper reaches subscribers as onError instead of being thrown
        // from this method.
        return api.getColdStorageCashFlow(condition).map(new Func1<ColdStorageCashFlowEntity, ColdStorageCashFlowModel>() {
            @Override
            public ColdStorageCashFlowModel call(ColdStorageCashFlowEntity coldStorageCashFlowEntity) {
                return mapper.mapToColdStorageCashFlow(coldStorageCashFlowEntity);
            }
        });
    }
    @Override
    public Observable<List<ColdStorageStatModel>> getColdStorageStat(GetColdStorageStatRequest condition) {
        // One response entity becomes a whole list of models, so subscribers get one List per
        // emission rather than one item per stat row.
        return api.getColdStorageStat(condition).map(new Func1<ColdStorageStatEntity, List<ColdStorageStatModel>>() {
            @Override
            public List<ColdStorageStatModel> call(ColdStorageStatEntity coldStorageStatEntity) {
                return mapper.mapColdStorageStat(coldStorageStatEntity);
            }
        });
    }

    @Override
    public Observable<ExtrasModel> getColdStorageExtras(GetColdStorageStatRequest condition) {
        // The interface method and the Api method have different names here, but the request type
        // is the same one the other cold-storage calls use.
        return api.getColdStorageExtrasExpenses(condition).map(new Func1<ColdStorageExtrasExpensesEntity, ExtrasModel>() {
            @Override
            public ExtrasModel call(ColdStorageExtrasExpensesEntity coldStorageExtrasExpensesEntity) {
                return mapper.mapToExtras(coldStorageExtrasExpensesEntity);
            }
        });
    }

    @Override
    public Observable<List<GeneralStatModel>> getGeneralStat(GetGeneralStatRequest condition) {
        return api.getGeneralStat(condition).map(new Func1<GeneralStatEntity, List<GeneralStatModel>>() {
            @Override
            public List<GeneralStatModel> call(GeneralStatEntity generalStatEntity) {
                // As with the cold-storage stat above, the mapper expands one entity into a list
                // of models.
                return mapper.mapToGeneralStat(generalStatEntity);
            }
        });
    }

    @Override
    public Observable<List<VegetableProfitStatModel>> getProfitStat(GetVegetableProfitStatRequest condition) {
        // Emits VegetableProfitStatModel lists; getProfitStatList further down calls a different
        // endpoint and yields a different model type.
        return api.getProfitStat(condition).map(new Func1<VegetableProfitStatEntity, List<VegetableProfitStatModel>>() {
            @Override
            public List<VegetableProfitStatModel> call(VegetableProfitStatEntity vegetableProfitStatEntity) {
                return mapper.mapToProfitStat(vegetableProfitStatEntity);
            }
        });
    }

    @Override
    public Observable<List<CompanyVegetableModel>> getCompanyVegetables(GetCompanyVegetablesRequest condition) {
        return api.getCompanyVegetables(condition).map(new Func1<CompanyVegetableEntity, List<CompanyVegetableModel>>() {
            @Override
            public List<CompanyVegetableModel> call(CompanyVegetableEntity companyVegetableEntity) {
                // No mapper is used here: the entity's vegdata list is emitted as it is, so
                // subscribers receive the same list object the entity holds, including a null
                // value if the entity carries one.
                return companyVegetableEntity.vegdata;
            }
        });
    }

    @Override
    public Observable<PointOfSaleStatByMonthModel> getPointOfSaleStatByMonth(PointOfSaleStatByMonthRequest condition) {
        return api.getPointOfSaleStatByMonth(condition).map(new Func1<PointOfSaleStatByMonthEntity, PointOfSaleStatByMonthModel>() {
            @Override
            public PointOfSaleStatByMonthModel call(PointOfSaleStatByMonthEntity pointOfSaleStatByMonthEntity) {
                // mapTo is overloaded, and the compiler picks the overload from the argument's
                // static type, so this call and the finance call below go to different mapper
                // methods.
                return mapper.mapTo(pointOfSaleStatByMonthEntity);
            }
        });
    }

    @Override
    public Observable<PointOfSaleFinanceStatByMonthModel> getPointOfSaleFinanceStatByMonth(PointOfSaleStatByMonthRequest condition) {
        return api.getPointOfSaleFinanceStatByMonth(condition).map(new Func1<PointOfSaleFinanceStatByMonthEntity, PointOfSaleFinanceStatByMonthModel>() {
            @Override
            public PointOfSaleFinanceStatByMonthModel call(PointOfSaleFinanceStatByMonthEntity e) {
                // This calls the PointOfSaleFinanceStatByMonthEntity overload of mapTo; changing
                // the callback's parameter type would select a different overload.
                return mapper.mapTo(e);
            }
        });
    }

    @Override
    public Observable<List<ColdStoragePurchaseNoteModel>> getPurchaseNoteList(GetPurchaseNotesRequest condition) {
        return api.getColdStoragePurchaseNotesStat(condition).map(new Func1<ColdStoragePurchaseNotesStatEntity, List<ColdStoragePurchaseNoteModel>>() {
            @Override
            public List<ColdStoragePurchaseNoteModel> call(ColdStoragePurchaseNotesStatEntity e) {
                // Emits the entity's data list directly and skips the mapper.
                return e.data;
            }
        });
    }

    @Override
    public Observable<ColdStorageIncidentalsEntity> getColdStroageIncidentals(GetColdStorageStatRequest condition) {
        // The only method here with no map step: subscribers receive the raw
        // ColdStorageIncidentalsEntity, so that data-layer type is part of the repository's
        // contract.
        return api.getColdStorageIncidentals(condition);
    }

    @Override
    public Observable<List<ColdStorageInventoryModel>> getColdStorageInventoryList(GetColdStorageInventoryRequest condition) {
        return api.getColdStorageInventorys(condition).map(new Func1<ColdStorageInventoryEntity, List<ColdStorageInventoryModel>>() {
            @Override
            public List<ColdStorageInventoryModel> call(ColdStorageInventoryEntity e) {
                // Emits the entity's data list directly and skips the mapper.
                return e.data;
            }
        });
    }

    @Override
    public Observable<List<ProfitStatModel>> getProfitStatList(GetProfitStatRequest condition) {
        return api.getProfitInfos(condition).map(new Func1<ProfitInfoEntity, List<ProfitStatModel>>() {
            @Override
            public List<ProfitStatModel> call(ProfitInfoEntity profitInfoEntity) {
                // Emits the entity's data list directly and skips the mapper.
                return profitInfoEntity.data;
            }
        });
    }

    @Override
    public Observable<Integer> getColdStorageVehicleTripStat(GetColdStorageStatRequest condition) {
        return api.getColdStorageVehicleTripStat(condition).map(new Func1<ColdStorageVehicleTripEntity, Integer>() {
            @Override
            public Integer call(ColdStorageVehicleTripEntity entity) {
                // Reduces the trip response to its count, so any other fields of the entity never
                // reach the subscriber.
                return entity.count;
            }
        });
    }

    @Override
    public Observable<List<PointOfSaleStatModel>> getPointOfSaleStat(GetPointOfSaleStatRequest condition) {
        return api.getPointOfSaleStat(condition).map(new Func1<PointOfSaleStatEntity, List<PointOfSaleStatModel>>() {
            @Override
            public List<PointOfSaleStatModel> call(PointOfSaleStatEntity pointOfSaleStatEntity) {
                // Converts one entity into a list of point-of-sale stat rows through the shared
                // mapper.
                return mapper.mapToSaleStat(pointOfSaleStatEntity);
            }
        });
    }

    @Override
    public Observable<PointOfSaleGeneralStatModel> getPointOfSaleGeneralStat(GetPointOfSaleStatRequest condition) {
        return api.getPointOfSaleGeneralStat(condition).map(new Func1<PointOfSaleGeneralStatEntity, PointOfSaleGeneralStatModel>() {
            @Override
            public PointOfSaleGeneralStatModel call(PointOfSaleGeneralStatEntity pointOfSaleGeneralStatEntity) {

                return mapper.mapToPointOfSaleGeneralStat(pointOfSaleGeneralStatEntity);
            }
        });
    }

    @Override
    public Observable<PointOfSaleCashFlowModel> getPointOfSaleCashFlow(GetPointOfSaleStatRequest1 condition) {
        // Unlike the two point-of-sale methods above, this one takes GetPointOfSaleStatRequest1 as
        // its request type.
        return api.getPointOfSaleCashFlow(condition)
                .map(new Func1<PointOfSaleCashFlowEntity, PointOfSaleCashFlowModel>() {
                    @Override
                    public PointOfSaleCashFlowModel call(PointOfSaleCashFlowEntity e) {
                        return mapper.mapToPointOfSaleCashFlow(e);
                    }
                });
    }

    // Builds a sample model filled with fixed values.
    PointOfSaleFinanceStatByMonthModel create() {
        // Makes no Api or mapper call and every value is fixed, so two calls return equal but
        // separate models.
        PointOfSaleFinanceStatByMonthModel model = new PointOfSaleFinanceStatByMonthModel();
        model.transport = 10;
        model.thisSurplus = 12;
        model.lastSurplus = 14;
        model.sales = 16;

        // Three remittance entries with the same date and amount are added as separate objects, so
        // the list holds 3 items totalling 3 × 100 = 300.
        model.remits = new ArrayList<>();
        PointOfSaleFinanceStatByMonthModel.Remits remit = new PointOfSaleFinanceStatByMonthModel.Remits();
        remit.date = "2012-01-01";
        remit.money = 100;
        PointOfSaleFinanceStatByMonthModel.Remits remit2 = new PointOfSaleFinanceStatByMonthModel.Remits();
        remit2.date = "2012-01-01";
        remit2.money = 100;
        PointOfSaleFinanceStatByMonthModel.Remits remit3 = new PointOfSaleFinanceStatByMonthModel.Remits();
        remit3.date = "2012-01-01";
        remit3.money = 100;
        model.remits.add(remit);
        model.remits.add(remit2);
        model.remits.add(remit3);

        // In the same way, three identical expense entries of 200 each are added, giving 3 items
        // that total 600.
        model.expenses = new ArrayList<>();
        PointOfSaleFinanceStatByMonthModel.Expenses expenses1 = new PointOfSaleFinanceStatByMonthModel.Expenses();
        expenses1.name = "费用1";
        expenses1.money = 200;
        PointOfSaleFinanceStatByMonthModel.Expenses expenses2 = new PointOfSaleFinanceStatByMonthModel.Expenses();
        expenses2.name = "费用1";
        expenses2.money = 200;
        PointOfSaleFinanceStatByMonthModel.Expenses expenses3 = new PointOfSaleFinanceStatByMonthModel.Expenses();
        expenses3.name = "费用1";
        expenses3.money = 200;
        model.expenses.add(expenses1);
        model.expenses.add(expenses2);
        model.expenses.add(expenses3);

        return model;
    }
}
