/*
 * Drives a distribution screen. It loads the cold-storage organisations to choose from and submits
 * the distribution, both with requests built by the attached view. Each call goes through its own
 * use case, and destroy unsubscribes both.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.DistributeOrderGoodsUseCase;
import com.sytera.wow.domain.interactor.org.GetCorpListUseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.view.market.OrderGoodsDistributeView;

import java.util.List;

public class OrderGoodsDistributePresenter implements Presenter {

    private OrderGoodsDistributeView view;

    private GetCorpListUseCase getCorpListUseCase;
    private DistributeOrderGoodsUseCase distributeOrderGoodsUseCase;

    public OrderGoodsDistributePresenter(GetCorpListUseCase getCorpListUseCase,
                                         DistributeOrderGoodsUseCase distributeOrderGoodsUseCase) {
        this.getCorpListUseCase = getCorpListUseCase;
        this.distributeOrderGoodsUseCase = distributeOrderGoodsUseCase;
    }

    public void setView(OrderGoodsDistributeView view) {
        this.view = view;
    }

    /**
     * Requires setView first. On failure it shows an error message and does not call
     * loadColdStorage, so the view gets no list.
     */
    public void getColdStorage() {
        GetOrganizationListRequest request = view.getColdStorageRequest();
        getCorpListUseCase.ready(request).execute(new DefaultSubscriber<List<CorpModel>>(){
            @Override
            public void onNext(List<CorpModel> models) {
                view.loadColdStorage(models);
            }

            @Override
            public void onError(Throwable e) {
                view.showError("加载冷库信息失败");
            }
        });
    }

    /**
     * The use case reports success as a Boolean. True shows a completion message and calls
     * distributed; false shows a failure message only. An error shows the failure through
     * showError rather than showInfo, so distributed runs only on a true result.
     */
    public void distribute() {
        distributeOrderGoodsUseCase.ready(view.orderGoodsDistributeRequest()).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    view.showInfo("分配完成");
                    view.distributed();
                } else {
                    view.showInfo("分配失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError("分配失败");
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
        getCorpListUseCase.unsubscribe();
        distributeOrderGoodsUseCase.unsubscribe();
    }
}
