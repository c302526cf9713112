/*
 * Loads the vendor orders described by the view's request and hands the returned list straight to
 * the view, with a loading indicator around the call. The view must be set before load runs, and
 * destroy unsubscribes the single use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.ordering.GetVendorOrdersUseCase;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.view.ordering.VendorOrdersOfPOSView;

import java.util.List;

public class VendorOrdersOfPOSPresenter implements Presenter {
    private VendorOrdersOfPOSView view;
    private GetVendorOrdersUseCase getVendorOrdersUseCase;

    public VendorOrdersOfPOSPresenter(GetVendorOrdersUseCase getVendorOrdersUseCase) {
        this.getVendorOrdersUseCase = getVendorOrdersUseCase;
    }

    public void setView(VendorOrdersOfPOSView view) {
        this.view = view;
    }

    public void load() {
        view.showLoading();
        getVendorOrdersUseCase.ready(view.getRequest()).execute(new DefaultSubscriber<List<VendorOrderModel>>() {
            @Override
            public void onNext(List<VendorOrderModel> models) {
                // There is no filtering or empty check; an empty list goes to the view as is.
                view.load(models);
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden here as well as in onCompleted, since either callback
                // can end the call; errors go through showError rather than showInfo.
                view.hideLoading();
                view.showError("获取数据失败");
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getVendorOrdersUseCase.unsubscribe();
    }
}
