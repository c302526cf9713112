/*
 * Loads a list of VendorBizAtPOSModel entries with the view's request and passes it to the view.
 * setView must run first. The indicator is shown before the call and hidden in onCompleted or
 * onError, and destroy unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.ordering.GetVendorBizAtPOSUseCase;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.view.ordering.VendorBizInPOSView;

import java.util.List;

public class VendorBizInPOSPresenter implements Presenter {
    private VendorBizInPOSView view;
    private GetVendorBizAtPOSUseCase useCase;

    public VendorBizInPOSPresenter(GetVendorBizAtPOSUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(VendorBizInPOSView view)
    {
        this.view = view;
    }
    public void load()
    {
        view.showLoading();
        useCase.ready(view.getRequest()).execute(new DefaultSubscriber<List<VendorBizAtPOSModel>>() {
            @Override
            public void onNext(List<VendorBizAtPOSModel> vendorBizAtPOSModels) {
                // The list goes to the view unchanged, and hiding the indicator waits for
                // onCompleted.
                view.load(vendorBizAtPOSModels);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Failure is reported through showError here, where several other presenters use
                // showInfo.
                view.showError("加载数据失败");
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
        useCase.unsubscribe();
    }
}
