/*
 * Loads a list of resource models for the lazy-loading list view, using the view's current
 * request, and passes the results back in one call. It shows the indicator before the load and
 * hides it on completion or error. An error also sends the exception's message to showError.
 * setView must be called before load.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.org.GetResourceListUseCase;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.List;

public class Corps2Presenter implements Presenter {

    private LazyLoadDataListView<ResourceModel, GetResourceListRequest> view;
    private GetResourceListUseCase getResourceListUseCase;

    public Corps2Presenter(GetResourceListUseCase getResourceListUseCase) {
        this.getResourceListUseCase = getResourceListUseCase;
    }

    public void setView(LazyLoadDataListView<ResourceModel, GetResourceListRequest> view) {
        this.view = view;
    }

    public void load() {
        view.showLoading();
        // view.getRequest() is evaluated when load runs, so changing the request on the view and
        // calling load again fetches a new page.
        getResourceListUseCase.ready(view.getRequest()).execute(new DefaultSubscriber<List<ResourceModel>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(List<ResourceModel> models) {
                view.load(models);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // onCompleted is not called after an error, so hideLoading is repeated here. The
                // message passed on can be null.
                view.showError(e.getMessage());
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
        getResourceListUseCase.unsubscribe();
    }
}
