/*
 * Loads the vendor settlement records for the view's request and passes the list unchanged to the
 * view, with a loading indicator shown for the duration. setView must come first, and destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.ordering.GetVendorSettlementRecordUseCase;
import com.sytera.wow.domain.model.response.ordering.VendorSettlementRecordModel;
import com.sytera.wow.view.ordering.VendorSettlementRecordsView;

import java.util.List;

public class VendorSettlementRecordsPresenter implements Presenter {
    private VendorSettlementRecordsView view;
    private GetVendorSettlementRecordUseCase useCase;

    public VendorSettlementRecordsPresenter(GetVendorSettlementRecordUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(VendorSettlementRecordsView view) {
        this.view = view;
    }

    public void load() {
        view.showLoading();
        useCase.ready(view.getRequest())
                .execute(new DefaultSubscriber<List<VendorSettlementRecordModel>>() {
                    @Override
                    public void onNext(List<VendorSettlementRecordModel> models) {
                        // The list is forwarded without checks, so an empty result reaches the
                        // view as an empty list.
                        view.load(models);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onCompleted and onError hide the indicator, so it clears however
                        // the call ends; the error path also shows a message through showError.
                        view.hideLoading();
                        view.showError("加载数据失败");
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
