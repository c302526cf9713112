/*
 * Loads a list of information headlines into a generic list view. load takes the request from the
 * view and casts it to the concrete list request that the use case accepts. It passes the
 * resulting list to view.load, then clears the loading state on completion or on error, showing a
 * short failure message when there is an error. setView must be called before load, and destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.info.GetInformationListUseCase;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequestBase;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.view.LoadListView;

import java.util.List;

public class HeadlineListPresenter implements Presenter{

    private LoadListView <InformationLiteModel, GetInformationListRequestBase> view;

    private GetInformationListUseCase getInformationListUseCase;

    public HeadlineListPresenter(GetInformationListUseCase getInformationListUseCase){
        this.getInformationListUseCase = getInformationListUseCase;
    }

    public void setView(LoadListView <InformationLiteModel, GetInformationListRequestBase> view){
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
        getInformationListUseCase.unsubscribe();
    }

    public void load(){
        view.showLoading();

        GetInformationListRequestBase condition = view.getRequest();
        view.showLoading();
        // The view is typed with the base request class, so the object it returns must actually be
        // a GetInformationListRequest, or this cast throws ClassCastException before any request
        // is made.
        getInformationListUseCase.ready((GetInformationListRequest) condition)
                .execute(new DefaultSubscriber<List<InformationLiteModel>>() {
                    @Override
                    public void onNext(List<InformationLiteModel> models) {
                        view.load(models);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showInfo("加载失败");
                        view.hideLoading();
                    }
                });
    }
}
