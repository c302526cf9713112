/*
 * Presents the order-goods flow across two screens attached together. OrderGoodsView loads the
 * order configuration and submits new notes. OrderGoodsHistoryView lists past orders, shows one
 * order's detail, and removes or updates notes. Each operation readies its own use case with a
 * request and handles the result in a DefaultSubscriber. Loads bracket the call with showLoading
 * and hideLoading on both success and error, while writes hand the Boolean outcome back to the
 * view, using false on error. destroy unsubscribes all six use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsConfigUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsDetailUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsResultUseCase;
import com.sytera.wow.domain.interactor.market.RemoveOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateOrderGoodsNoteUseCase;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.view.market.OrderGoodsHistoryView;
import com.sytera.wow.view.market.OrderGoodsView;

import java.util.List;

public class OrderGoodsPresenter implements Presenter {

    private OrderGoodsView view;
    private OrderGoodsHistoryView historyView;

    private GetOrderGoodsConfigUseCase getOrderGoodsConfigUseCase;
    private AddOrderGoodsNoteUseCase addOrderGoodsNoteUseCase;
    private GetOrderGoodsResultUseCase getOrderGoodsResultUseCase;
    private GetOrderGoodsDetailUseCase getOrderGoodsDetailUseCase;
    private RemoveOrderGoodsNoteUseCase removeOrderGoodsNoteUseCase;
    private UpdateOrderGoodsNoteUseCase updateOrderGoodsNoteUseCase;

    public OrderGoodsPresenter(GetOrderGoodsConfigUseCase getOrderGoodsConfigUseCase,
                               AddOrderGoodsNoteUseCase addOrderGoodsNoteUseCase,
                               GetOrderGoodsResultUseCase getOrderGoodsResultUseCase,
                               GetOrderGoodsDetailUseCase getOrderGoodsDetailUseCase,
                               RemoveOrderGoodsNoteUseCase removeOrderGoodsNoteUseCase,
                               UpdateOrderGoodsNoteUseCase updateOrderGoodsNoteUseCase) {
        this.getOrderGoodsConfigUseCase = getOrderGoodsConfigUseCase;
        this.addOrderGoodsNoteUseCase = addOrderGoodsNoteUseCase;
        this.getOrderGoodsResultUseCase = getOrderGoodsResultUseCase;
        this.getOrderGoodsDetailUseCase = getOrderGoodsDetailUseCase;
        this.removeOrderGoodsNoteUseCase = removeOrderGoodsNoteUseCase;
        this.updateOrderGoodsNoteUseCase = updateOrderGoodsNoteUseCase;
    }

    /**
     * Both screens are set in one call. Each method below uses only one of these two fields, so it
     * works as long as the screen it uses is set.
     */
    public void setView(OrderGoodsView view, OrderGoodsHistoryView historyView) {
        this.view = view;
        this.historyView = historyView;
    }

    /**
     * Reads the request from the view at call time. An error shows the exception's message and
     * still hides the loading indicator.
     */
    public void loadConfig() {
        view.showLoading();
        GetOrderGoodsConfigRequest condition = view.getRequest();
        getOrderGoodsConfigUseCase.ready(condition).execute(new DefaultSubscriber<List<OrderGoodsConfigModel>>() {
            @Override
            public void onNext(List<OrderGoodsConfigModel> list) {
                view.load(list);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        });
    }

    /**
     * The condition is final so the anonymous subscriber can hand the same object back to the
     * view, which can then match the result to what was submitted. The view always receives an
     * outcome: the Boolean from onNext, or false from onError. A false result also shows a failure
     * message first.
     */
    public void addOrderGoodsNote(final AddOrderGoodsCondition condition) {
        addOrderGoodsNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    view.showInfo("提交订货申请失败");
                }
                view.addOrderGoodsNote(result, condition);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.addOrderGoodsNote(false, condition);
            }
        });
    }

    /**
     * Loads the history list into historyView. Both paths end with hideLoading, so neither outcome
     * leaves the indicator showing.
     */
    public void loadData() {
        historyView.showLoading();
        GetOrderGoodsResultRequest condition = historyView.getRequest();
        getOrderGoodsResultUseCase.ready(condition).execute(new DefaultSubscriber<List<OrderGoodsModel>>() {
            @Override
            public void onNext(List<OrderGoodsModel> list) {
                historyView.load(list);
                historyView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                historyView.showError(e.getMessage());
                historyView.hideLoading();
            }
        });
    }

    /**
     * Follows the same pattern as loadData, but fetches one detail model using the request from
     * getDetailRequest.
     */
    public void loadDetail() {
        historyView.showLoading();
        GetOrderGoodsDetailRequest condition = historyView.getDetailRequest();
        getOrderGoodsDetailUseCase.ready(condition).execute(new DefaultSubscriber<OrderGoodsDetailModel>() {
            @Override
            public void onNext(OrderGoodsDetailModel model) {
                historyView.loadDetail(model);
                historyView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                historyView.showError(e.getMessage());
                historyView.hideLoading();
            }
        });
    }

    /**
     * The history view is told the outcome in every case. It gets the result from onNext, after a
     * failure message when that result is false, or false when the call errors.
     */
    public void removeOrderGoodsNote(final RemoveNoteCondition condition) {
        removeOrderGoodsNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    historyView.showInfo("删除订货记录失败");
                }
                historyView.removeOrderGoodsNote(result);
            }

            @Override
            public void onError(Throwable e) {
                historyView.showError(e.getMessage());
                historyView.removeOrderGoodsNote(false);
            }
        });
    }

    /**
     * Uses the same outcome handling as removeOrderGoodsNote. The condition is not handed back to
     * the view, so the subscriber does not capture it.
     */
    public void updateOrderGoodsNote(UpdateOrderGoodsCondition condition) {
        updateOrderGoodsNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    historyView.showInfo("更新订货记录失败");
                }
                historyView.UpdateOrderGoodsNote(result);
            }

            @Override
            public void onError(Throwable e) {
                historyView.showError(e.getMessage());
                historyView.UpdateOrderGoodsNote(false);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Unsubscribes all six use cases, including any that never ran.
     */
    @Override
    public void destroy() {
        getOrderGoodsConfigUseCase.unsubscribe();
        addOrderGoodsNoteUseCase.unsubscribe();
        getOrderGoodsResultUseCase.unsubscribe();
        getOrderGoodsDetailUseCase.unsubscribe();
        removeOrderGoodsNoteUseCase.unsubscribe();
        updateOrderGoodsNoteUseCase.unsubscribe();
    }
}
