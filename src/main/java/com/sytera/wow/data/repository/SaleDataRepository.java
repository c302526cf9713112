/*
 * Adapts the network Api to the domain SaleRepository interface, one method per operation, each
 * building a single RxJava 1 chain. A method passes its request object straight to one Api call
 * and maps the emitted response entity with map. Write operations reduce the response to a Boolean
 * through respnum > 0. Queries mostly unwrap the entity's list, while a few take its first
 * element, one field, or the entity itself. The only shared state is DataCache, which only
 * addSalesClient reads: it appends a newly added client to a cached SalesClientEntity when one is
 * present.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.cache.Util;
import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.data.entity.market.DayJournalDetailEntity;
import com.sytera.wow.data.entity.market.DayJournalEntity;
import com.sytera.wow.data.entity.market.DeliveryNoteEntity;
import com.sytera.wow.data.entity.market.DistributeNoteEntity;
import com.sytera.wow.data.entity.market.ExchangeNoteEntity;
import com.sytera.wow.data.entity.market.ForwardingClientEntity;
import com.sytera.wow.data.entity.market.ForwardingInfoEntity;
import com.sytera.wow.data.entity.market.IncidentalNoteEntity;
import com.sytera.wow.data.entity.market.IncidentalStatEntity;
import com.sytera.wow.data.entity.market.LocalPurchaseNoteEntity;
import com.sytera.wow.data.entity.market.LossNoteEntity;
import com.sytera.wow.data.entity.market.MarketInfoEntity;
import com.sytera.wow.data.entity.market.MarketOrgEntity;
import com.sytera.wow.data.entity.market.MarketSalesSupplyEntity;
import com.sytera.wow.data.entity.market.MarketSupplyEntity;
import com.sytera.wow.data.entity.market.MarketVegetableEntity;
import com.sytera.wow.data.entity.market.OrderGoodsConfigEntity;
import com.sytera.wow.data.entity.market.OrderGoodsDetailEntity;
import com.sytera.wow.data.entity.market.OrderGoodsNoteEntity;
import com.sytera.wow.data.entity.market.PurplusNoteEntity;
import com.sytera.wow.data.entity.market.ReceiveDetailEntity;
import com.sytera.wow.data.entity.market.SalesClientConfirmEntity;
import com.sytera.wow.data.entity.market.SalesClientEntity;
import com.sytera.wow.data.entity.market.SalesInventoryEntity;
import com.sytera.wow.data.entity.market.SalesNoteEntity;
import com.sytera.wow.data.entity.market.SpendingNoteEntity;
import com.sytera.wow.data.entity.market.StatDetailEntity;
import com.sytera.wow.data.entity.market.TransferStatEntity;
import com.sytera.wow.data.entity.shipment.CustomerVegetableEntity;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.domain.model.request.market.AddIncidentalCondition;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.BatchConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesClientDedtCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.DeleteIncidentalCondition;
import com.sytera.wow.domain.model.request.market.DeleteSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.request.market.GetIncidentalStatListRequest;
import com.sytera.wow.domain.model.request.market.GetIncidetalNotesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketOrgListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.request.market.GetPurchaseNoteCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientConfirmResultRequest;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.model.request.market.GetTransferStatListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.ModifySpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.model.request.market.RemoveForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateForwardingInfoCondition;
import com.sytera.wow.domain.model.request.market.UpdateIncidentalCondition;
import com.sytera.wow.domain.model.request.market.UpdateInventoryCondition;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.UpdatePurplusCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesVegetableListCondition;
import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.request.shipment.SaveCustomerVegetablesRequest;
import com.sytera.wow.domain.model.response.market.DayJournalDetailModel;
import com.sytera.wow.domain.model.response.market.DayJournalModel;
import com.sytera.wow.domain.model.response.market.DeliveryModel;
import com.sytera.wow.domain.model.response.market.DistributeNoteModel;
import com.sytera.wow.domain.model.response.market.ExchangeModel;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.domain.model.response.market.IncidentalModel;
import com.sytera.wow.domain.model.response.market.IncidentalStatModel;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.market.LocalPurchaseModel;
import com.sytera.wow.domain.model.response.market.LossModel;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.domain.model.response.market.ReceiveDetailModel;
import com.sytera.wow.domain.model.response.market.SalesClientConfirmModel;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.market.SpendingNoteModel;
import com.sytera.wow.domain.model.response.market.StatDetailModel;
import com.sytera.wow.domain.model.response.market.TransferStatModel;
import com.sytera.wow.domain.model.response.shipment.CustomerVegetableModel;
import com.sytera.wow.domain.repository.SaleRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no per-call state; every Observable it returns is the Api Observable plus one map step, so
 * network errors reach the subscriber's onError unchanged. An exception thrown inside a mapping
 * function, such as a NullPointerException on a missing field, is also delivered as onError by
 * RxJava's map.
 */
public class SaleDataRepository implements SaleRepository {
    private static final String CACHE_KEY_PREFIX = "SaleDataRepository";
    /**
     * Joined with a user guid and hashed to form the key under which addSalesClient looks up that
     * user's client list.
     */
    private static final String CACHE_KEY_SALES_CLIENT = "SalesClient";

    /**
     * Read only in addSalesClient; no method in this class puts a new entry into it.
     */
    private DataCache dataCache;
    /**
     * Supplies the source Observable for every method; each method calls at most one of its
     * endpoints per invocation.
     */
    private Api api;

    /**
     * Both collaborators are stored as given, with no null checks, so a null api only surfaces as
     * a NullPointerException when a method first uses it.
     */
    public SaleDataRepository(DataCache dataCache, Api api) {
        this.dataCache = dataCache;
        this.api = api;
    }

    /*** 配货 ***/
    @Override
    public Observable<Boolean> addDeliveryNote(AddDeliveryCondition condition) {
        // A positive respnum counts as success: respnum 1 yields true, while 0 or -1 yields false.
        // A false result is emitted as an ordinary value, not as an error, so callers must check
        // the Boolean as well as handle onError.
        return api.addDeliveryNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Several removals (delivery, local purchase, exchange, loss, sales and order-goods notes)
     * take the same RemoveNoteCondition but go to separate endpoints, so the method chosen decides
     * which kind of note is deleted.
     */
    @Override
    public Observable<Boolean> removeDeliveryNote(RemoveNoteCondition condition) {
        return api.removeDeliveryNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Emits the entity's own data list reference, not a copy, so changes a subscriber makes to it
     * change that entity. If data is null, null is emitted as the value, which RxJava 1 allows.
     */
    @Override
    public Observable<List<DeliveryModel>> getDeliveryResults(GetSalesResultCondition condition) {
        return api.getDeliveryResults(condition)
                .map(new Func1<DeliveryNoteEntity, List<DeliveryModel>>() {
                    @Override
                    public List<DeliveryModel> call(DeliveryNoteEntity entity) {
                        List<DeliveryModel> models = entity.data;
                        return models;
                    }
                });
    }

    /*** 采购 ***/
    @Override
    public Observable<Boolean> addLocalPurchaseNote(AddLocalPurchaseCondition condition) {
        // Same success rule as addDeliveryNote: true only when the server's respnum is above zero.
        return api.addLocalPurchaseNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Sends the shared RemoveNoteCondition to the local-purchase removal endpoint.
     */
    @Override
    public Observable<Boolean> removeLocalPurchaseNote(RemoveNoteCondition condition) {
        return api.removeLocalPurchaseNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Uses the same GetSalesResultCondition as the delivery, loss and sales-note queries; only the
     * endpoint differs.
     */
    @Override
    public Observable<List<LocalPurchaseModel>> getLocalPurchaseResults(GetSalesResultCondition condition) {
        return api.getLocalPurchaseResults(condition)
                .map(new Func1<LocalPurchaseNoteEntity, List<LocalPurchaseModel>>() {
                    @Override
                    public List<LocalPurchaseModel> call(LocalPurchaseNoteEntity entity) {
                        List<LocalPurchaseModel> models = entity.data;
                        return models;
                    }
                });
    }

    /*** 调货 ***/
    @Override
    public Observable<Boolean> addExchangeNote(AddExchangeCondition condition) {
        // Success is again respnum > 0; nothing is cached or updated locally after an exchange
        // note is added.
        return api.addExchangeNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Deletes through the exchange endpoint; a respnum of 0 means the server reported nothing
     * removed and yields false.
     */
    @Override
    public Observable<Boolean> removeExchangeNote(RemoveNoteCondition condition) {
        return api.removeExchangeNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Unlike the delivery and loss queries, this takes its own GetExchangeResultCondition; the
     * response list is passed through as-is.
     */
    @Override
    public Observable<List<ExchangeModel>> getExchangeResults(GetExchangeResultCondition condition) {
        return api.getExchangeResults(condition)
                .map(new Func1<ExchangeNoteEntity, List<ExchangeModel>>() {
                    @Override
                    public List<ExchangeModel> call(ExchangeNoteEntity entity) {
                        List<ExchangeModel> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Backed by api.getDistributeNotes; the request object is handed over unchanged and the
     * entity's data list is emitted directly.
     */
    @Override
    public Observable<List<DistributeNoteModel>> getDistributeResults(GetDistributeNotesRequest condition) {
        return api.getDistributeNotes(condition)
                .map(new Func1<DistributeNoteEntity, List<DistributeNoteModel>>() {
                    @Override
                    public List<DistributeNoteModel> call(DistributeNoteEntity entity) {
                        List<DistributeNoteModel> models = entity.data;
                        return models;
                    }
                });
    }

    /*** 损耗 ***/
    @Override
    public Observable<Boolean> addLossNote(AddLossCondition condition) {
        // Loss notes follow the same add, remove and query trio as delivery and local purchase,
        // with the same respnum > 0 success rule.
        return api.addLossNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Routes the shared RemoveNoteCondition to the loss-note endpoint.
     */
    @Override
    public Observable<Boolean> removeLossNote(RemoveNoteCondition condition) {
        return api.removeLossNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Emits the loss list exactly as the entity holds it, including a null list if the response
     * had none.
     */
    @Override
    public Observable<List<LossModel>> getLossResults(GetSalesResultCondition condition) {
        return api.getLossResults(condition)
                .map(new Func1<LossNoteEntity, List<LossModel>>() {
                    @Override
                    public List<LossModel> call(LossNoteEntity entity) {
                        List<LossModel> models = entity.data;
                        return models;
                    }
                });
    }

    /*** 库存 ***/
    @Override
    public Observable<List<InventoryItem>> getInventoryResults(GetResultCondition condition) {
        // Backed by api.getSalesInventory. GetResultCondition is also the input of the day and
        // year journal queries below.
        return api.getSalesInventory(condition)
                .map(new Func1<SalesInventoryEntity, List<InventoryItem>>() {
                    @Override
                    public List<InventoryItem> call(SalesInventoryEntity entity) {
                        List<InventoryItem> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Reports whether the server applied the inventory change; no locally held inventory list is
     * adjusted.
     */
    @Override
    public Observable<Boolean> updateSalesInventory(UpdateInventoryCondition condition) {
        return api.updateSalesInventory(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /*** 店面信息 ***/
    @Override
    public Observable<Boolean> addSalesClient(final AddSalesClientCondition condition) {
        // Same usr_guid gives the same key, so this matches whatever entry is stored for that user
        // under this prefix; computed when the method is called, not when the Observable is
        // subscribed.
        final String cacheKey = Util.hashString(CACHE_KEY_SALES_CLIENT + condition.usr_guid);
        // The lookup runs eagerly, before the request is made, so the captured entity is whatever
        // was cached at call time. A missing entry gives null and the response is then only
        // mapped; an entry of another type makes the cast throw here, from addSalesClient itself.
        final SalesClientEntity salesClientEntity = (SalesClientEntity) dataCache.get(cacheKey);

        // The cache update below runs inside map, so it only happens when the returned Observable
        // is subscribed and the server responds.
        return api.addSalesClient(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        // Both conditions are required: a failed add must not appear in the cached
                        // list, and with no cached entry there is no list to extend.
                        if (entity.respnum > 0 && salesClientEntity != null) {
                            // Only name, mobile and org are copied from the condition; every other
                            // field of the model keeps its default value.
                            SalesClientModel model = new SalesClientModel();
                            model.name = condition.name;
                            model.mobile = condition.mobile;
                            model.org = condition.org;

                            // Appends in place to the list inside the object the cache returned;
                            // no check is made for an existing client with the same name, so each
                            // successful emission adds one more model.
                            salesClientEntity.data.add(model);
                        }
                        // Computed independently of the cache branch, so a successful add with no
                        // cached entry still returns true.
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Shares AddSalesClientCondition with addSalesClient but leaves any cached SalesClientEntity
     * as it was, so cached values are not refreshed after an update.
     */
    @Override
    public Observable<Boolean> updateSalesClient(AddSalesClientCondition condition) {
        return api.updateSalesClient(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Always asks the server; it neither reads from nor stores into dataCache, so its result does
     * not depend on addSalesClient's cache updates.
     */
    @Override
    public Observable<List<SalesClientModel>> getSalesClients(GetSalesClientCondition condition) {
        return api.getSalesClients(condition)
                .map(new Func1<SalesClientEntity, List<SalesClientModel>>() {
                    @Override
                    public List<SalesClientModel> call(SalesClientEntity salesClientEntity) {
                        List<SalesClientModel> models = salesClientEntity.data;
                        return models;
                    }
                });
    }


    /**
     * The mapper's parameter is named salesClientEntity but receives a SalesClientConfirmEntity;
     * its data list is emitted unchanged.
     */
    @Override
    public Observable<List<SalesClientConfirmModel>> getSalesClientConfirmNotes(GetSalesClientConfirmResultRequest request) {
        return api.getSalesClientConfirmNotes(request)
                .map(new Func1<SalesClientConfirmEntity, List<SalesClientConfirmModel>>() {
                    @Override
                    public List<SalesClientConfirmModel> call(SalesClientConfirmEntity salesClientEntity) {
                        List<SalesClientConfirmModel> models = salesClientEntity.data;
                        return models;
                    }
                });
    }

    /**
     * True only when respnum is above zero; the confirmation itself is decided by the server.
     */
    @Override
    public Observable<Boolean> confirmSalesClientDebt(ConfirmSalesClientDedtCondition condition) {
        return api.confirmSalesClientDebt(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /*** 销货 ***/
    @Override
    public Observable<Boolean> addSalesNote(AddSalesNoteCondition condition) {
        // A sales note is created in one call; true means respnum was above zero.
        return api.addSalesNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Shares GetSalesResultCondition with the other note queries; returns the entity's list
     * reference.
     */
    @Override
    public Observable<List<SalesNoteModel>> getSalesNotes(GetSalesResultCondition condition) {
        return api.getSalesNotes(condition)
                .map(new Func1<SalesNoteEntity, List<SalesNoteModel>>() {
                    @Override
                    public List<SalesNoteModel> call(SalesNoteEntity entity) {
                        List<SalesNoteModel> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Server-side confirmation of an existing note, reported through the usual respnum > 0 rule.
     */
    @Override
    public Observable<Boolean> confirmSalesNote(ConfirmSalesNoteCondition condition) {
        return api.confirmSalesNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Changes a note's vegetable lines through a separate endpoint from updateSalesNote, which has
     * its own condition type.
     */
    @Override
    public Observable<Boolean> updateSalesVegetableList(UpdateSalesVegetableListCondition condition) {
        return api.updateSalesVegetableList(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Updates the note itself rather than its vegetable list; success is again respnum > 0.
     */
    @Override
    public Observable<Boolean> updateSalesNote(UpdateSalesNoteCondition condition) {
        return api.updateSalesNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Plural in the interface, but backed by api.returnSalesNote with a single
     * ReturnSalesNoteCondition.
     */
    @Override
    public Observable<Boolean> returnSalesNotes(ReturnSalesNoteCondition condition) {
        return api.returnSalesNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Removes a sales note through the shared RemoveNoteCondition.
     */
    @Override
    public Observable<Boolean> removeSalesNote(RemoveNoteCondition condition) {
        return api.removeSalesNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /*** 日结 ***/
    @Override
    public Observable<List<DayJournalDetailModel>> getDayJournalDetails(GetResultCondition condition) {
        // Emits the full detail list, while getDayJournals below reduces its response to one
        // model.
        return api.getDayJournalDetails(condition)
                .map(new Func1<DayJournalDetailEntity, List<DayJournalDetailModel>>() {
                    @Override
                    public List<DayJournalDetailModel> call(DayJournalDetailEntity entity) {
                        List<DayJournalDetailModel> models = entity.data;
                        return models;
                    }
                });
    }

    /**
     * Emits only the first element: data [a, b] gives a, and an empty list gives null as the
     * emitted value. If data itself were null, size() would throw inside map and the subscriber
     * would get onError instead.
     */
    @Override
    public Observable<DayJournalModel> getDayJournals(GetResultCondition condition) {
        return api.getDayJournals(condition)
                .map(new Func1<DayJournalEntity, DayJournalModel>() {
                    @Override
                    public DayJournalModel call(DayJournalEntity entity) {
                        return entity.data.size() > 0 ? entity.data.get(0) : null;
                    }
                });
    }

    /**
     * Same DayJournalEntity shape and first-element rule as getDayJournals; only the endpoint
     * differs.
     */
    @Override
    public Observable<DayJournalModel> getYearJournals(GetResultCondition condition) {
        return api.getYearJournals(condition)
                .map(new Func1<DayJournalEntity, DayJournalModel>() {
                    @Override
                    public DayJournalModel call(DayJournalEntity entity) {
                        return entity.data.size() > 0 ? entity.data.get(0) : null;
                    }
                });
    }

    /*** 统计信息 ***/
    @Override
    public Observable<List<StatDetailModel>> getStatDetailResults(int type, GetMarketDetailStatCondition condition) {
        // Set by the switch below, which is the only place an endpoint is chosen.
        Observable<StatDetailEntity> observable = null;
        // The type number picks the endpoint: 1 delivery, 2 sales, 3 receive, 4 local purchase and
        // 5 loss statistics. For example, type 2 with a condition calls
        // api.getSalesStatResults(condition).
        switch (type) {
            case 1:
                observable = api.getDeliveryStatResults(condition);
                break;
            case 2:
                observable = api.getSalesStatResults(condition);
                break;
            case 3:
                observable = api.getReceiveStatResults(condition);
                break;
            case 4:
                observable = api.getLocalPurchaseStatResults(condition);
                break;
            case 5:
                observable = api.getLossStatResults(condition);
                break;
            default:
                break;
        }

        // One mapper serves all five cases because every stat endpoint emits StatDetailEntity.
        return observable.map(new Func1<StatDetailEntity, List<StatDetailModel>>() {
            @Override
            public List<StatDetailModel> call(StatDetailEntity entity) {
                List<StatDetailModel> models = entity.data;
                return models;
            }
        });
    }

    /*** 交货 ***/
    @Override
    public Observable<List<ReceiveDetailModel>> getReceiveDetailResults(GetMarketDetailStatCondition condition) {
        // Takes the same GetMarketDetailStatCondition as the stat query but calls the detail
        // endpoint and emits its list directly.
        return api.getReceiveDetailResults(condition)
                .map(new Func1<ReceiveDetailEntity, List<ReceiveDetailModel>>() {
                    @Override
                    public List<ReceiveDetailModel> call(ReceiveDetailEntity entity) {
                        return entity.data;
                    }
                });
    }

    /*** 订货 ***/
    @Override
    public Observable<Boolean> addOrderGoodsNote(AddOrderGoodsCondition condition) {
        // Order-goods notes get add, update and remove operations, each reduced to respnum > 0.
        return api.addOrderGoodsNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    /**
     * Update goes to its own endpoint with UpdateOrderGoodsCondition; no local list is adjusted.
     */
    @Override
    public Observable<Boolean> updateOrderGoodsNote(UpdateOrderGoodsCondition condition) {
        return api.updateOrderGoodsNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> removeOrderGoodsNote(RemoveNoteCondition condition) {
        // Removes an order-goods note through the shared RemoveNoteCondition.
        return api.removeOrderGoodsNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<List<OrderGoodsConfigModel>> getOrderGoodsConfig(GetOrderGoodsConfigRequest request) {
        // Reads the entity's vegdata field, not data as the other queries do, so a rename in
        // OrderGoodsConfigEntity must be mirrored here.
        return api.getOrderGoodsConfig(request)
                .map(new Func1<OrderGoodsConfigEntity, List<OrderGoodsConfigModel>>() {
                    @Override
                    public List<OrderGoodsConfigModel> call(OrderGoodsConfigEntity entity) {
                        return entity.vegdata;
                    }
                });
    }

    @Override
    public Observable<List<OrderGoodsModel>> getOrderGoodsResults(GetOrderGoodsResultRequest request) {
        // Emits the order-goods list held by the response entity without copying it.
        return api.getOrderGoodsResults(request)
                .map(new Func1<OrderGoodsNoteEntity, List<OrderGoodsModel>>() {
                    @Override
                    public List<OrderGoodsModel> call(OrderGoodsNoteEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<OrderGoodsDetailModel> getOrderGoodsDetail(GetOrderGoodsDetailRequest request) {
        // Same first-element rule as getDayJournals: an empty data list emits null rather than an
        // error.
        return api.getOrderGoodsDetail(request)
                .map(new Func1<OrderGoodsDetailEntity, OrderGoodsDetailModel>() {
                    @Override
                    public OrderGoodsDetailModel call(OrderGoodsDetailEntity entity) {
                        return entity.data.size() > 0 ? entity.data.get(0) : null;
                    }
                });
    }

    @Override
    public Observable<Boolean> distributeOrderGoods(OrderGoodsDistributeRequest request) {
        // True when respnum is above zero; the distribution itself happens on the server.
        return api.distributeOrderGoods(request)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entityBase) {
                        return entityBase.respnum > 0;
                    }
                });
    }

    // 配送单关联
    @Override
    public Observable<List<ForwardingInfoModel>> getForwardingInfoList(GetForwardingInfoListRequest request) {
        // The three forwarding-info queries share ForwardingInfoEntity, so each unwraps the same
        // data field.
        return api.getForwardingInfoList(request)
                .map(new Func1<ForwardingInfoEntity, List<ForwardingInfoModel>>() {
                    @Override
                    public List<ForwardingInfoModel> call(ForwardingInfoEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<List<ForwardingInfoModel>> getForwardingInfoListByPlate(GetTransportingDetailByPlateCondition condition) {
        // Same entity and mapping as getForwardingInfoList, but the lookup is keyed by the plate
        // condition.
        return api.getForwardingInfoListByPlate(condition)
                .map(new Func1<ForwardingInfoEntity, List<ForwardingInfoModel>>() {
                    @Override
                    public List<ForwardingInfoModel> call(ForwardingInfoEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<List<ForwardingClientModel>> getForwardingClients(GetForwardingClientCondition condition) {
        // Backed by the singular api.getForwardingClient; the list is emitted unchanged.
        return api.getForwardingClient(condition)
                .map(new Func1<ForwardingClientEntity, List<ForwardingClientModel>>() {
                    @Override
                    public List<ForwardingClientModel> call(ForwardingClientEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<Boolean> updateForwardingNote(UpdateForwardingInfoCondition condition) {
        // Named for forwarding notes but calls api.updateForwardingInfo.
        return api.updateForwardingInfo(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> removeForwardingNote(RemoveForwardingNoteCondition condition) {
        // Calls api.removeForwardingInfo with its own RemoveForwardingNoteCondition, not the
        // shared RemoveNoteCondition.
        return api.removeForwardingInfo(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<List<ForwardingInfoModel>> getForwardingNotes(GetForwardingNotesRequest request) {
        // Uses the same ForwardingInfoEntity as the info queries, so notes arrive as
        // ForwardingInfoModel items.
        return api.getForwardingNotes(request)
                .map(new Func1<ForwardingInfoEntity, List<ForwardingInfoModel>>() {
                    @Override
                    public List<ForwardingInfoModel> call(ForwardingInfoEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<Boolean> confirmForwardingNote(ConfirmForwardingNoteCondition condition) {
        // Confirms one note; success is respnum > 0, while batchConfirmForwardingNotes below
        // returns the full response.
        return api.confirmForwardingNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<BatchConfirmForwardingNoteResultEntity> batchConfirmForwardingNotes(BatchConfirmForwardingNoteCondition condition) {
        // The map is an identity step: subscribers receive the data-layer result entity itself, so
        // any per-note outcome it carries is left for the caller to read.
        return api.batchConfirmForwardingNotes(condition)
                .map(new Func1<BatchConfirmForwardingNoteResultEntity, BatchConfirmForwardingNoteResultEntity>() {
                    @Override
                    public BatchConfirmForwardingNoteResultEntity call(BatchConfirmForwardingNoteResultEntity entity) {
                        return entity;
                    }
                });
    }

    @Override
    public Observable<List<CustomerVegetableModel>> getCustomerVegetables(GetCustomerVegetablesRequest request) {
        // Unlike the other queries, this builds a fresh list of domain models instead of exposing
        // the entity's list, so callers may change it freely.
        return api.getCustomerVegetables(request)
                .map(new Func1<CustomerVegetableEntity, List<CustomerVegetableModel>>() {
                    @Override
                    public List<CustomerVegetableModel> call(CustomerVegetableEntity entity) {
                        // Returned even when the response has no items, so a null data field
                        // yields an empty list rather than null.
                        List<CustomerVegetableModel> list = new ArrayList<>();

                        if (entity.data != null) {
                            for (CustomerVegetableEntity.VegetableItem item : entity.data) {
                                // Fields are renamed on the way: vegname becomes name and
                                // lastprice becomes price; amount is copied as is.
                                CustomerVegetableModel model = new CustomerVegetableModel();
                                model.name = item.vegname;
                                model.amount = item.amount;
                                // For cost price, an item with unitcost 2.8 keeps 2.8, while
                                // unitcost 0 with lastprice 3.5 gives 3.5; a negative unitcost
                                // also falls back to lastprice.
                                model.price = item.lastprice;
                                // without a unit cost the last price serves as cost price
                                model.costPrice = item.unitcost > 0 ? item.unitcost : item.lastprice;
                                // One model per source item, in source order, so positions match
                                // the response.
                                list.add(model);
                            }
                        }
                        return list;
                    }
                });
    }

    @Override
    public Observable<Boolean> saveCustomerVegetables(SaveCustomerVegetablesRequest request) {
        // Saves the customer vegetable list in one call; no locally built list is updated.
        return api.saveCustomerVegetables(request)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entityBase) {
                        return entityBase.respnum > 0;
                    }
                });
    }

    // 杂项采购
    @Override
    public Observable<Boolean> addIncidentalNote(AddIncidentalCondition condition) {
        // Incidental notes have add, update, remove and query operations; the writes report
        // respnum > 0.
        return api.addIncidentalNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> updateIncidentalNote(UpdateIncidentalCondition condition) {
        // Update goes through UpdateIncidentalCondition to its own endpoint.
        return api.updateIncidentalNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> removeIncidentalNote(DeleteIncidentalCondition condition) {
        // Uses DeleteIncidentalCondition rather than the shared RemoveNoteCondition.
        return api.removeIncidentalNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<List<IncidentalModel>> getIncidentalNote(GetIncidetalNotesRequest condition) {
        // Named getIncidentalNote but calls api.queryIncidentalNotes and emits the whole list.
        return api.queryIncidentalNotes(condition)
                .map(new Func1<IncidentalNoteEntity, List<IncidentalModel>>() {
                    @Override
                    public List<IncidentalModel> call(IncidentalNoteEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<Double> getPurplusNote(GetPurchaseNoteCondition condition) {
        // Reduces the response to its money field alone; no list is involved.
        return api.getPurplusNote(condition)
                .map(new Func1<PurplusNoteEntity, Double>() {
                    @Override
                    public Double call(PurplusNoteEntity entity) {
                        return entity.money;
                    }
                });
    }

    @Override
    public Observable<Boolean> updatePurplusNote(UpdatePurplusCondition condition) {
        // True when the server reports respnum above zero.
        return api.updatePurplusNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    // 市场报货
    @Override
    public Observable<List<MarketItem>> getMarketList(GetMarketListCondition condition) {
        // Emits the market list from the entity unchanged.
        return api.getMarketList(condition)
                .map(new Func1<MarketInfoEntity, List<MarketItem>>() {
                    @Override
                    public List<MarketItem> call(MarketInfoEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<List<MarketVegetableItem>> getMarketVegetbaleList(GetMarketVegetableListCondition condition) {
        // Backed by api.getMarketVegetableList; the method name's spelling differs from the Api's.
        return api.getMarketVegetableList(condition)
                .map(new Func1<MarketVegetableEntity, List<MarketVegetableItem>>() {
                    @Override
                    public List<MarketVegetableItem> call(MarketVegetableEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<List<MarketSupplyItem>> getMarketSalesSupplyList(GetMarketSupplyListCondition condition) {
        // One of two overloads named getMarketSalesSupplyList; this one takes
        // GetMarketSupplyListCondition, calls api.getMarketSupplyList and emits MarketSupplyItem
        // values. The compiler picks the overload from the argument type.
        return api.getMarketSupplyList(condition)
                .map(new Func1<MarketSupplyEntity, List<MarketSupplyItem>>() {
                    @Override
                    public List<MarketSupplyItem> call(MarketSupplyEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<Boolean> updateSalesDate(UpdateSalesDateCondition condition) {
        // Sends the new sales date to the server and reports success through respnum > 0.
        return api.updateSalesDate(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<List<MarketOrgItem>> getMarketOrgList(GetMarketOrgListCondition condition) {
        // Emits the organization list exactly as received.
        return api.getMarketOrgList(condition)
                .map(new Func1<MarketOrgEntity, List<MarketOrgItem>>() {
                    @Override
                    public List<MarketOrgItem> call(MarketOrgEntity entity) {
                        return entity.data;
                    }
                });
    }

    @Override
    public Observable<List<MarketSalesSupplyItem>> getMarketSalesSupplyList(GetMarketSalesSupplyListCondition condition) {
        // Second overload of the name: GetMarketSalesSupplyListCondition selects
        // api.getMarketSalesSupplyList and MarketSalesSupplyItem results.
        return api.getMarketSalesSupplyList(condition)
                .map(new Func1<MarketSalesSupplyEntity, List<MarketSalesSupplyItem>>() {
                    @Override
                    public List<MarketSalesSupplyItem> call(MarketSalesSupplyEntity entity) {
                        return entity.data;
                    }
                });
    }

    // 商贸支出记录
    @Override
    public Observable<Boolean> addSpendingNote(AddSpendingNoteCondition condition) {
        // Spending notes follow the add, update, delete and query pattern; writes report respnum >
        // 0.
        return api.addSpendingNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> updateSpendingNote(ModifySpendingNoteCondition condition) {
        // Takes ModifySpendingNoteCondition and calls api.updateSpendingNote.
        return api.updateSpendingNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteSpendingNote(DeleteSpendingNoteCondition condition) {
        // Deletes with DeleteSpendingNoteCondition; false means the server reported a respnum of
        // zero or less.
        return api.deleteSpendingNote(condition)
                .map(new Func1<EntityBase, Boolean>() {
                    @Override
                    public Boolean call(EntityBase entity) {
                        return entity.respnum > 0;
                    }
                });
    }

    @Override
    public Observable<List<SpendingNoteModel>> getSpendingNotes(GetSpendingNotesRequest condition) {
        // Emits the spending-note list held by the response without copying.
        return api.getSpendingNotes(condition)
                .map(new Func1<SpendingNoteEntity, List<SpendingNoteModel>>() {
                    @Override
                    public List<SpendingNoteModel> call(SpendingNoteEntity entity) {
                        return entity.data;
                    }
                });
    }

    // 杂项统计列表
    @Override
    public Observable<List<IncidentalStatModel>> getIncidentalStatList(GetIncidentalStatListRequest condition) {
        // Emits the incidental statistics list from the entity unchanged.
        return api.getIncidentalStatList(condition)
                .map(new Func1<IncidentalStatEntity, List<IncidentalStatModel>>() {
                    @Override
                    public List<IncidentalStatModel> call(IncidentalStatEntity entity) {
                        return entity.data;
                    }
                });
    }

    // 商贸统计列表
    @Override
    public Observable<List<TransferStatModel>> getTransferStatList(GetTransferStatListRequest condition) {
        // Emits the transfer statistics list exactly as the entity holds it, null included.
        return api.getTransferStatList(condition)
                .map(new Func1<TransferStatEntity, List<TransferStatModel>>() {
                    @Override
                    public List<TransferStatModel> call(TransferStatEntity entity) {
                        return entity.data;
                    }
                });
    }
}
