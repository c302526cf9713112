/*
 * Loads one page of company vegetable records for the lazy-loading list view, using the request
 * object the view builds, and passes the result list back. The indicator is shown before the call
 * and hidden on completion or error. On error, the exception's message is passed to
 * view.showError. setView must be called before load.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetCompanyVegetablesUseCase;
import com.sytera.wow.domain.model.request.stat.GetCompanyVegetablesRequest;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.List;

public class CompanyVegetablePresenter implements Presenter {
    private LazyLoadDataListView<CompanyVegetableModel, GetCompanyVegetablesRequest> view;
    private GetCompanyVegetablesUseCase getCompanyVegetablesUseCase;

    public CompanyVegetablePresenter(GetCompanyVegetablesUseCase getCompanyVegetablesUseCase) {
        this.getCompanyVegetablesUseCase = getCompanyVegetablesUseCase;
    }

    public void load(){
        view.showLoading();
        // view.getRequest() is read on every call, so the view controls paging or filtering by
        // changing the request before calling load again.
        getCompanyVegetablesUseCase.ready(view.getRequest()).execute(
                new DefaultSubscriber<List<CompanyVegetableModel>>(){
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<CompanyVegetableModel> models) {
                        view.load(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Throwable.getMessage() can be null for exceptions created without a
                        // message, so showError may receive null.
                        view.showError(e.getMessage());
                    }
                }
        );
    }

    public void setView(LazyLoadDataListView<CompanyVegetableModel, GetCompanyVegetablesRequest> view) {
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
        getCompanyVegetablesUseCase.unsubscribe();
    }
}
