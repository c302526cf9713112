/*
 * Declares the domain contract for market sales work: reading supply, sales, loss, exchange,
 * delivery, local purchase, incidental, spending, order-goods and forwarding records, and adding,
 * updating, confirming, returning or removing them. Every method hands back an RxJava 1
 * Observable, so callers get the result by subscribing to it, and failures arrive through the
 * subscriber's error path rather than as thrown exceptions from the call. Reads emit lists or
 * single models from the domain response package, and most writes emit a Boolean. Several request
 * types are shared across methods, so the method chosen, not the request object, decides which
 * kind of record is read or changed.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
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

import java.util.List;

import rx.Observable;

public interface SaleRepository {
    /**
     * Shares its name with the getMarketSalesSupplyList overload that takes
     * GetMarketSalesSupplyListCondition. Java picks between the two by the static type of the
     * argument: this one emits MarketSupplyItem rows and the other emits MarketSalesSupplyItem
     * rows. A call with a bare null argument does not compile, because both overloads match it.
     */
    Observable<List<MarketSupplyItem>> getMarketSalesSupplyList(GetMarketSupplyListCondition condition);

    Observable<List<DistributeNoteModel>> getDistributeResults(GetDistributeNotesRequest query);

    /**
     * GetSalesResultCondition is also the query type for getLossResults, getLocalPurchaseResults
     * and getDeliveryResults, so one condition object can fetch all four lists; which list comes
     * back depends only on the method called.
     */
    Observable<List<SalesNoteModel>> getSalesNotes(GetSalesResultCondition query);

    /**
     * Emits a Boolean rather than the changed records, so a caller that needs the new state has to
     * query again after this completes.
     */
    Observable<Boolean> distributeOrderGoods(OrderGoodsDistributeRequest distribute);

    Observable<Boolean> addExchangeNote(AddExchangeCondition add);

    Observable<Boolean> addLossNote(AddLossCondition add);

    Observable<Boolean> addSalesNote(AddSalesNoteCondition add);

    /**
     * RemoveNoteCondition also drives removeExchangeNote, removeLossNote, removeLocalPurchaseNote,
     * removeDeliveryNote and removeOrderGoodsNote. The six removals differ only in which record
     * kind they target, so passing a condition to the wrong one is not caught by the compiler.
     */
    Observable<Boolean> removeSalesNote(RemoveNoteCondition remove);

    Observable<Boolean> updateSalesNote(UpdateSalesNoteCondition update);

    Observable<Boolean> confirmSalesNote(ConfirmSalesNoteCondition confirm);

    Observable<List<SalesClientModel>> getSalesClients(GetSalesClientCondition query);

    Observable<Boolean> addSalesClient(AddSalesClientCondition add);

    Observable<Boolean> confirmSalesClientDebt(ConfirmSalesClientDedtCondition confirm);

    Observable<Boolean> updateSalesInventory(UpdateInventoryCondition update);

    Observable<Boolean> addLocalPurchaseNote(AddLocalPurchaseCondition add);

    Observable<Boolean> addDeliveryNote(AddDeliveryCondition add);

    Observable<Boolean> addIncidentalNote(AddIncidentalCondition add);

    /**
     * Emits a List of IncidentalModel even though the method name is singular, so callers must
     * handle zero, one or several entries.
     */
    Observable<List<IncidentalModel>> getIncidentalNote(GetIncidetalNotesRequest query);

    Observable<List<MarketItem>> getMarketList(GetMarketListCondition query);

    Observable<List<MarketVegetableItem>> getMarketVegetbaleList(GetMarketVegetableListCondition query);

    Observable<List<MarketOrgItem>> getMarketOrgList(GetMarketOrgListCondition query);

    Observable<List<MarketSalesSupplyItem>> getMarketSalesSupplyList(GetMarketSalesSupplyListCondition query);

    /**
     * GetResultCondition is shared with getDayJournalDetails, getDayJournals and getYearJournals,
     * so one condition object can feed all four reads.
     */
    Observable<List<InventoryItem>> getInventoryResults(GetResultCondition query);

    Observable<List<OrderGoodsModel>> getOrderGoodsResults(GetOrderGoodsResultRequest query);

    Observable<List<ExchangeModel>> getExchangeResults(GetExchangeResultCondition query);

    Observable<List<LossModel>> getLossResults(GetSalesResultCondition query);

    Observable<List<SalesClientConfirmModel>> getSalesClientConfirmNotes(GetSalesClientConfirmResultRequest query);

    Observable<List<LocalPurchaseModel>> getLocalPurchaseResults(GetSalesResultCondition query);

    Observable<List<DeliveryModel>> getDeliveryResults(GetSalesResultCondition query);

    Observable<List<DayJournalDetailModel>> getDayJournalDetails(GetResultCondition query);

    /**
     * getDayJournals and getYearJournals take the same condition type and each emits one
     * DayJournalModel rather than a list. The list form for the same condition type comes from
     * getDayJournalDetails.
     */
    Observable<DayJournalModel> getDayJournals(GetResultCondition query);

    Observable<DayJournalModel> getYearJournals(GetResultCondition query);

    Observable<Boolean> removeExchangeNote(RemoveNoteCondition remove);

    Observable<Boolean> removeLossNote(RemoveNoteCondition remove);

    Observable<Boolean> updatePurplusNote(UpdatePurplusCondition update);

    /**
     * Emits a single boxed Double rather than a list. It is read with GetPurchaseNoteCondition
     * while updatePurplusNote takes UpdatePurplusCondition, so the two methods need separately
     * built request objects.
     */
    Observable<Double> getPurplusNote(GetPurchaseNoteCondition query);

    Observable<Boolean> removeLocalPurchaseNote(RemoveNoteCondition remove);

    Observable<Boolean> removeDeliveryNote(RemoveNoteCondition remove);

    /**
     * Unlike the other note removals, this one takes its own DeleteIncidentalCondition, so a
     * RemoveNoteCondition cannot be passed here.
     */
    Observable<Boolean> removeIncidentalNote(DeleteIncidentalCondition remove);

    Observable<Boolean> updateIncidentalNote(UpdateIncidentalCondition update);

    /**
     * Takes the same GetMarketDetailStatCondition as getStatDetailResults, which adds an int type
     * argument and emits StatDetailModel rows instead of ReceiveDetailModel rows.
     */
    Observable<List<ReceiveDetailModel>> getReceiveDetailResults(GetMarketDetailStatCondition query);

    Observable<List<IncidentalStatModel>> getIncidentalStatList(GetIncidentalStatListRequest query);

    Observable<List<TransferStatModel>> getTransferStatList(GetTransferStatListRequest query);

    /**
     * Spending notes have separate read, add, update and delete methods, each with its own request
     * type; the update takes ModifySpendingNoteCondition rather than an Update-named type.
     */
    Observable<List<SpendingNoteModel>> getSpendingNotes(GetSpendingNotesRequest query);

    Observable<Boolean> addSpendingNote(AddSpendingNoteCondition add);

    Observable<Boolean> updateSpendingNote(ModifySpendingNoteCondition update);

    Observable<Boolean> deleteSpendingNote(DeleteSpendingNoteCondition delete);

    /**
     * Uses request and model types from the shipment package rather than the market one, so
     * changes to those types reach this interface as well.
     */
    Observable<Boolean> saveCustomerVegetables(SaveCustomerVegetablesRequest save);

    Observable<List<CustomerVegetableModel>> getCustomerVegetables(GetCustomerVegetablesRequest query);

    /**
     * The only method here with two parameters. The interface sets no range for type, so which
     * values are accepted is left to the implementation.
     */
    Observable<List<StatDetailModel>> getStatDetailResults(int type, GetMarketDetailStatCondition query);

    Observable<List<ForwardingClientModel>> getForwardingClients(GetForwardingClientCondition query);

    /**
     * getForwardingNotes, getForwardingInfoList and getForwardingInfoListByPlate each emit a List
     * of ForwardingInfoModel from a different request type. Callers can therefore handle all three
     * results with the same code.
     */
    Observable<List<ForwardingInfoModel>> getForwardingNotes(GetForwardingNotesRequest query);

    Observable<List<ForwardingInfoModel>> getForwardingInfoList(GetForwardingInfoListRequest query);

    Observable<List<ForwardingInfoModel>> getForwardingInfoListByPlate(GetTransportingDetailByPlateCondition query);

    /**
     * Confirms through ConfirmForwardingNoteCondition and emits only a Boolean. The batch form,
     * batchConfirmForwardingNotes, takes its own condition and emits a result object instead.
     */
    Observable<Boolean> confirmForwardingNote(ConfirmForwardingNoteCondition confirm);

    Observable<Boolean> removeForwardingNote(RemoveForwardingNoteCondition remove);

    /**
     * Emits one OrderGoodsDetailModel, not a list, unlike getOrderGoodsResults, which emits
     * OrderGoodsModel rows.
     */
    Observable<OrderGoodsDetailModel> getOrderGoodsDetail(GetOrderGoodsDetailRequest query);

    Observable<Boolean> removeOrderGoodsNote(RemoveNoteCondition remove);

    Observable<Boolean> updateOrderGoodsNote(UpdateOrderGoodsCondition update);

    Observable<Boolean> addOrderGoodsNote(AddOrderGoodsCondition add);

    Observable<List<OrderGoodsConfigModel>> getOrderGoodsConfig(GetOrderGoodsConfigRequest query);

    Observable<Boolean> updateForwardingNote(UpdateForwardingInfoCondition update);

    Observable<Boolean> updateSalesDate(UpdateSalesDateCondition update);

    Observable<Boolean> updateSalesVegetableList(UpdateSalesVegetableListCondition update);

    /**
     * Takes the same AddSalesClientCondition as addSalesClient. Whether a client is added or
     * updated is decided by the method called, not by any field the compiler can check.
     */
    Observable<Boolean> updateSalesClient(AddSalesClientCondition update);

    /**
     * Emits BatchConfirmForwardingNoteResultEntity from the data.entity package instead of a
     * Boolean or a domain model. It is the only method in this interface whose result type ties
     * callers to the data layer.
     */
    Observable<BatchConfirmForwardingNoteResultEntity> batchConfirmForwardingNotes(BatchConfirmForwardingNoteCondition confirm);

    /**
     * The name is plural but it takes one ReturnSalesNoteCondition and emits a single Boolean for
     * the whole call.
     */
    Observable<Boolean> returnSalesNotes(ReturnSalesNoteCondition returnNote);
}
