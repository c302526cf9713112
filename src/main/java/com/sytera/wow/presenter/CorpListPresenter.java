/*
 * Loads one page of company records for the lazy-loading list view from the request the view
 * supplies, and passes the models back in one call. The indicator is shown before the call and
 * hidden on completion or error. An error also forwards the exception's message to showError.
 * setView must be called before load.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.org.GetCorpListUseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.List;

public class CorpListPresenter implements Presenter {
    private LazyLoadDataListView<CorpModel, GetOrganizationListRequest> view;
    private GetCorpListUseCase getCorpListUseCase;

    public CorpListPresenter(GetCorpListUseCase getCorpListUseCase) {
        this.getCorpListUseCase = getCorpListUseCase;
    }

    public void load(){
        view.showLoading();
        // The request is read from the view on each call, so successive calls fetch whatever page
        // or filter the view currently holds.
        getCorpListUseCase.ready(view.getRequest()).execute(
                new DefaultSubscriber<List<CorpModel>>(){
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<CorpModel> models) {
                        view.load(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The message may be null for exceptions created without one.
                        view.showError(e.getMessage());
                    }
                }
        );
    }

    public void setView(LazyLoadDataListView<CorpModel, GetOrganizationListRequest> view) {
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
        getCorpListUseCase.unsubscribe();
    }
}
