/*
 * Fetches two lists of vendor orders, default and accepted, through one shared use case. Each load
 * takes its own request from the view and delivers the result to its own view method. Both wrap
 * the call in a loading indicator that either ending callback hides. setView must be called before
 * either load, and destroy unsubscribes the shared use case once.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.ordering.GetVendorOrdersUseCase;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.view.ordering.VendorOrdersView;

import java.util.List;

public class VendorOrdersPresenter implements Presenter {
    private VendorOrdersView view;
    private GetVendorOrdersUseCase getVendorOrdersUseCase;

    public VendorOrdersPresenter(GetVendorOrdersUseCase getVendorOrdersUseCase) {
        this.getVendorOrdersUseCase = getVendorOrdersUseCase;
    }

    public void loadDefaultOrders() {
        view.showLoading();
        // Uses the same use case instance as loadAcceptedOrders; only the request and the view
        // callback differ.
        getVendorOrdersUseCase.ready(view.getDefaultVendorOrdersRequest())
                .execute(new DefaultSubscriber<List<VendorOrderModel>>() {
                    @Override
                    public void onNext(List<VendorOrderModel> models) {
                        view.loadDefaultVendorOrders(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showInfo("获取订货数据失败");
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        // After hiding the indicator, this also runs DefaultSubscriber's own
                        // onCompleted, which the accepted-orders subscriber does not.
                        super.onCompleted();
                    }
                });
    }

    /**
     * Mirrors loadDefaultOrders, using the accepted-orders request and the same error message.
     */
    public void loadAcceptedOrders() {
        view.showLoading();
        getVendorOrdersUseCase.ready(view.getAcceptedVendorOrdersRequest())
                .execute(new DefaultSubscriber<List<VendorOrderModel>>() {
                    @Override
                    public void onNext(List<VendorOrderModel> models) {
                        view.loadAcceptedVendorOrders(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showInfo("获取订货数据失败");
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    public void setView(VendorOrdersView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // One unsubscribe covers both loads because they share this use case.
        getVendorOrdersUseCase.unsubscribe();
    }
}
