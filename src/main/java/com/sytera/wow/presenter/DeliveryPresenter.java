/*
 * Connects the delivery screens to nine use cases: each public method builds or asks a view for a
 * request condition, hands it to one use case through ready(...).execute(...), and sends the
 * result or error back to a view from a subscriber. Two views are held, and the work is split
 * between them: listing, removing and re-dating delivery records go to the manage view, while
 * adding a record and the cold storage, plate and transporting lookups go to the other view.
 * setView must run before any load or edit method, since every one of them uses a view field.
 * destroy unsubscribes all nine use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddDeliveryNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetColdStorageResultUseCase;
import com.sytera.wow.domain.interactor.market.GetDeliveryResultUseCase;
import com.sytera.wow.domain.interactor.market.GetPlateNumberResultUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingBillsUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingDetailByPlateUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingDetailUseCase;
import com.sytera.wow.domain.interactor.market.RemoveDeliveryNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesDateUseCase;
import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.model.request.market.GetColdStorageResultCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.response.market.DeliverColdStorageModel;
import com.sytera.wow.domain.model.response.market.DeliveryModel;
import com.sytera.wow.domain.model.response.market.PlateInfoModel;
import com.sytera.wow.domain.model.response.market.TransportingBillByPlateModel;
import com.sytera.wow.domain.model.response.market.TransportingBillDetailModel;
import com.sytera.wow.domain.model.response.market.TransportingBillModel;
import com.sytera.wow.view.market.DeliveryManageView;
import com.sytera.wow.view.market.DeliveryView;

import java.util.List;

public class DeliveryPresenter implements Presenter{

    /**
     * Receives results of adding a record and of the cold storage, plate number and transporting
     * bill lookups.
     */
    private DeliveryView view;
    /**
     * Receives results of listing, removing and re-dating delivery records, and is the only view
     * that shows the loading state.
     */
    private DeliveryManageView deliveryManageView;
    private GetDeliveryResultUseCase getDeliveryListUseCase;
    private AddDeliveryNoteUseCase addDeliveryNoteUseCase;
    private RemoveDeliveryNoteUseCase removeDeliveryNoteUseCase;
    private GetColdStorageResultUseCase getColdStorageResultUseCase;
    private GetTransportingBillsUseCase getTransportingResultUseCase;
    /**
     * Despite its name, this holds the transporting detail use case, and getTransportingDetail is
     * the only method that runs it.
     */
    private GetTransportingDetailUseCase getStockOutResultUseCase;
    private GetPlateNumberResultUseCase getPlateNumberResultUseCase;
    private GetTransportingDetailByPlateUseCase getTransportingDetailByPlateUseCase;
    private UpdateSalesDateUseCase updateSalesDateUseCase;

    /**
     * Only stores the use cases; no view exists until setView is called.
     */
    public DeliveryPresenter(GetColdStorageResultUseCase getColdStorageResultUseCase,
                             GetTransportingBillsUseCase getTransportingResultUseCase,
                             GetTransportingDetailUseCase getStockOutResultUseCase,
                             GetDeliveryResultUseCase getDeliveryListUseCase,
                             AddDeliveryNoteUseCase addDeliveryNoteUseCase,
                             RemoveDeliveryNoteUseCase removeDeliveryNoteUseCase,
                             GetPlateNumberResultUseCase getPlateNumberResultUseCase,
                             GetTransportingDetailByPlateUseCase getTransportingDetailByPlateUseCase,
                             UpdateSalesDateUseCase updateSalesDateUseCase) {
        this.getDeliveryListUseCase = getDeliveryListUseCase;
        this.addDeliveryNoteUseCase = addDeliveryNoteUseCase;
        this.removeDeliveryNoteUseCase = removeDeliveryNoteUseCase;
        this.getColdStorageResultUseCase = getColdStorageResultUseCase;
        this.getTransportingResultUseCase = getTransportingResultUseCase;
        this.getStockOutResultUseCase = getStockOutResultUseCase;
        this.getPlateNumberResultUseCase = getPlateNumberResultUseCase;
        this.getTransportingDetailByPlateUseCase = getTransportingDetailByPlateUseCase;
        this.updateSalesDateUseCase = updateSalesDateUseCase;
    }

    public void setView(DeliveryView view, DeliveryManageView deliveryManageView){
        this.view = view;
        this.deliveryManageView = deliveryManageView;
    }

    /**
     * Shows the loading state before the request so the manage view can block input while the list
     * is fetched.
     */
    public void loadData(){
        deliveryManageView.showLoading();
        // The filter comes from the manage view on each call, so reloading picks up whatever
        // filters are set at that moment.
        GetSalesResultCondition condition = this.deliveryManageView.getRequest();
        this.getDeliveryListUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<DeliveryModel>>(){
                    @Override
                    public void onNext(List<DeliveryModel> models) {
                        // Loading is hidden only in onNext and onError, and here it is hidden
                        // before the rows are handed to the view.
                        DeliveryPresenter.this.deliveryManageView.hideLoading();
                        DeliveryPresenter.this.deliveryManageView.load(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.deliveryManageView.showError(e.getMessage());
                        DeliveryPresenter.this.deliveryManageView.hideLoading();
                    }
                });
    }

    /**
     * The condition is final so the subscriber can return the same object to the view, which then
     * knows which record the outcome is about.
     */
    public void addDeliveryNote(final AddDeliveryCondition model){
        this.addDeliveryNoteUseCase
                .ready(model)
                .execute(new DefaultSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean r) {
                        // A false result gets a fixed failure message, but the view is still told
                        // the outcome on the next line, so it always hears back once per result.
                        if (!r){
                            DeliveryPresenter.this.view.showError("添加冷库到货记录失败！");
                        }
                        DeliveryPresenter.this.view.addDeliveryNote(r, model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                        // A thrown error is reported as a failed add (false) with the same
                        // request, so the view handles errors and refusals through one callback.
                        DeliveryPresenter.this.view.addDeliveryNote(false, model);
                    }
                });
    }

    /**
     * The position is the list row the user chose; it is not sent to the use case, only passed
     * back to the view so it knows which row to drop.
     */
    public void removeDeliveryNote(RemoveNoteCondition model, final int position){
        this.removeDeliveryNoteUseCase
                .ready(model)
                .execute(new DefaultSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean result) {
                        // The row leaves the list only when the use case confirms the deletion; a
                        // false result shows an info message and leaves the list unchanged.
                        if (result){
                            DeliveryPresenter.this.deliveryManageView.removeDeliveryNote(position);
                        } else {
                            DeliveryPresenter.this.deliveryManageView.showInfo("删除冷库到货信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.deliveryManageView.showError(e.getMessage());
                    }
                });
    }

    /**
     * Both parameters are final because the subscriber reads them after the call returns.
     */
    public void updateDeliveryNote(final UpdateSalesDateCondition condition,final int position){
        this.updateSalesDateUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean result) {
                        if (result){
                            // The new date shown in the row is recdate_mod taken from the request
                            // itself, not from the server reply, which is only a success flag.
                            DeliveryPresenter.this.deliveryManageView.updateDeliveryDate(position,condition.recdate_mod);
                        } else {
                            DeliveryPresenter.this.deliveryManageView.showInfo("更新冷库到货时间失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.deliveryManageView.showError(e.getMessage());
                    }
                });
    }

    /**
     * A fresh, empty condition is sent, so the plate list does not depend on any view input.
     */
    public void getPlateNumResults(){
        GetResultCondition condition = new GetResultCondition();
        this.getPlateNumberResultUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<List<PlateInfoModel>>(){
                    @Override
                    public void onNext(List<PlateInfoModel> plateModels) {
                        DeliveryPresenter.this.view.loadPlateInfoList(plateModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                    }
                });
    }

    public void getTransportingDetailByPlate(){
        // The plate query condition is built by the view, so the presenter sends it unchanged.
        GetTransportingDetailByPlateCondition condition = this.view.getTransportingDetailByPlateCondition();
        this.getTransportingDetailByPlateUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<List<TransportingBillByPlateModel>>(){
                    @Override
                    public void onNext(List<TransportingBillByPlateModel> billByPlateModels) {
                        DeliveryPresenter.this.view.loadTransportingDetailByPlate(billByPlateModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                    }
                });
    }

    public void getColdStorageResults(){
        // Like the plate lookup, this sends a new empty condition each time.
        GetColdStorageResultCondition condition = new GetColdStorageResultCondition();
        this.getColdStorageResultUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<DeliverColdStorageModel>>() {
                    @Override
                    public void onNext(List<DeliverColdStorageModel> models) {
                        DeliveryPresenter.this.view.loadColdStorageList(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                    }
                });
    }

    public void getTransportingBills(){
        // The view supplies the search fields, and usr_guid and xs_guid are then overwritten from
        // the application's signed-in user and point of sale, so values the view put there are
        // ignored.
        GetTransportingBillsCondition condition = this.view.getTransportingResultQueryCondition();
        condition.usr_guid = WowApplication.getUserInfo().userId;
        condition.xs_guid = WowApplication.getPointOfSaleInfo().id;
        this.getTransportingResultUseCase.ready(condition)
                .execute(new DefaultSubscriber<List<TransportingBillModel>>(){
                    @Override
                    public void onNext(List<TransportingBillModel> models) {
                        DeliveryPresenter.this.view.loadTransportingBillList(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                    }
                });
    }

    public void getTransportingDetail(){
        // Only usr_guid is filled from the signed-in user here; any other key for the detail must
        // already be set by the view.
        GetTransportingDetailResultCondition condition = this.view.getTransportingDetailResultQueryCondition();
        condition.usr_guid = WowApplication.getUserInfo().userId;
        this.getStockOutResultUseCase.ready(condition)
                .execute(new DefaultSubscriber<TransportingBillDetailModel>(){
                    @Override
                    public void onNext(TransportingBillDetailModel billDetailModel) {
                        // This use case emits one detail model, not a list.
                        DeliveryPresenter.this.view.loadTransportingDetail(billDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeliveryPresenter.this.view.showError(e.getMessage());
                    }
                });
    }

    /**
     * No work is paused or restarted with the screen; requests keep going until destroy.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Each use case is unsubscribed so no subscriber calls back into a view after the screen is
     * gone.
     */
    @Override
    public void destroy() {
        this.getDeliveryListUseCase.unsubscribe();
        this.addDeliveryNoteUseCase.unsubscribe();
        this.removeDeliveryNoteUseCase.unsubscribe();
        this.getStockOutResultUseCase.unsubscribe();
        this.getTransportingResultUseCase.unsubscribe();
        this.getColdStorageResultUseCase.unsubscribe();
        this.getPlateNumberResultUseCase.unsubscribe();
        this.getTransportingDetailByPlateUseCase.unsubscribe();
        this.updateSalesDateUseCase.unsubscribe();
    }
}
