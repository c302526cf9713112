/*
 * Fetches the cold-storage inventory list for the view's stat request and passes the whole list to
 * the view in one call. It brackets the load with showLoading and hideLoading. hideLoading runs on
 * completion or on error, and an error also shows a fixed message. setView must be called before
 * loadInventoryList.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetColdStorageInventorysUseCase;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;
import com.sytera.wow.view.stat.ColdStorageInventoryStatView;

import java.util.List;

public class ColdStorageInventoryPresenter implements Presenter {
    private ColdStorageInventoryStatView view;
    private GetColdStorageInventorysUseCase getColdStorageInventorysUseCase;
    public ColdStorageInventoryPresenter(GetColdStorageInventorysUseCase useCase) {
        this.getColdStorageInventorysUseCase = useCase;
    }

    public void setView(ColdStorageInventoryStatView view) {
        this.view = view;
    }

    public void loadInventoryList() {
        view.showLoading();
        getColdStorageInventorysUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<List<ColdStorageInventoryModel>>() {
            @Override
            public void onNext(List<ColdStorageInventoryModel> models) {
                // The list arrives in one onNext and is handed to the view as a whole.
                view.loadInventorys(models);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On error, onCompleted is not called, so the indicator has to be hidden here as
                // well.
                view.hideLoading();
                view.showInfo("加载冷库库存数据失败");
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
        getColdStorageInventorysUseCase.unsubscribe();
    }
}
