/*
 * Drives a screen for placing a vendor order. It loads the points of sale and the orderable
 * vegetables through two use cases, then submits the order the view builds through a third. Each
 * method reads its request from the view, runs the matching use case, and reports back through
 * view callbacks, so setView must be called before any of them. An empty result list triggers an
 * info message but is still forwarded to the view, and destroy unsubscribes all three use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.ordering.CreateVendorOrderUseCase;
import com.sytera.wow.domain.interactor.ordering.GetOrderingVegetablesUseCase;
import com.sytera.wow.domain.interactor.org.GetCorpListUseCase;
import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.model.response.ordering.OrderingVegetableModel;
import com.sytera.wow.domain.model.response.ordering.VendorOrderCreatedModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.view.ordering.VendorOrderCreateView;

import java.util.List;

public class VendorOrderCreatePresenter implements Presenter {
    /**
     * Set only by setView; the load and create methods dereference it without a null check.
     */
    private VendorOrderCreateView view;
    private GetCorpListUseCase getCorpListUseCase;
    private GetOrderingVegetablesUseCase getOrderGoodsConfigUseCase;
    private CreateVendorOrderUseCase createVendorOrderUseCase;

    public VendorOrderCreatePresenter(GetCorpListUseCase getCorpListUseCase,
                                      GetOrderingVegetablesUseCase getOrderGoodsConfigUseCase,
                                      CreateVendorOrderUseCase createVendorOrderUseCase) {
        this.getCorpListUseCase = getCorpListUseCase;
        this.getOrderGoodsConfigUseCase = getOrderGoodsConfigUseCase;
        this.createVendorOrderUseCase = createVendorOrderUseCase;
    }

    public void setView(VendorOrderCreateView view) {
        this.view = view;
    }

    public void loadPointOfSale() {
        getCorpListUseCase.ready(view.getOrganizationListRequest())
                .execute(new DefaultSubscriber<List<CorpModel>>() {
                    @Override
                    public void onNext(List<CorpModel> models) {
                        // An empty list is not treated as an error: after the notice, the same
                        // empty list is still handed to the view below.
                        if (models.size() == 0) {
                            view.showInfo("没有授权的销售点");
                        }
                        view.loadPointOfSale(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows a message; this load never showed a loading
                        // indicator, so there is none to hide.
                        view.showInfo("加载销售点失败");
                    }
                });
    }

    public void loadVegetable() {
        // The indicator opened here is closed in both onCompleted and onError, so either way the
        // call ends clears it.
        view.showLoading();
        getOrderGoodsConfigUseCase.ready(view.getOrderingVegetableRequest())
                .execute(new DefaultSubscriber<List<OrderingVegetableModel>>() {
                    @Override
                    public void onNext(List<OrderingVegetableModel> models) {
                        if(models.size() == 0){
                            view.showInfo("没有可订的蔬菜");
                        }
                        view.loadVegetables(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showInfo("加载蔬菜数据失败");
                        // Besides the message, the view gets an explicit failure callback so it
                        // can leave its vegetable list state.
                        view.loadVegetablesFailed();
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    public void create() {
        CreateVendorOrderRequest request = view.createVendorOrderRequest();
        // An order with no detail lines is rejected here with a message and never reaches the use
        // case, so vendorOrderCreating and the result callbacks do not run.
        if(request.details.size() == 0){
            view.showInfo("没有选择蔬菜");
        }else {
            // Marks the view busy before the request goes out; the outcomes handled below end in
            // either vendorOrderCreated or vendorOrderCreateFailed.
            view.vendorOrderCreating();
            createVendorOrderUseCase.ready(request).execute(new DefaultSubscriber<VendorOrderCreatedModel>() {
                @Override
                public void onNext(VendorOrderCreatedModel model) {
                    // A null result counts as a failure and gets the same handling as onError.
                    if(model == null){
                        view.vendorOrderCreateFailed();
                        view.showInfo("订货失败");
                    }else {
                        view.vendorOrderCreated();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.vendorOrderCreateFailed();
                    view.showInfo("订货失败");
                }
            });
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Cancels the subscriptions of all three use cases; resume and pause do nothing in this
        // presenter.
        getCorpListUseCase.unsubscribe();
        getOrderGoodsConfigUseCase.unsubscribe();
        createVendorOrderUseCase.unsubscribe();
    }
}
