/*
 * Fetches statistic detail rows and receive-detail fee rows for the same condition object the view
 * supplies, each through its own use case, and hands the results to matching view methods. The
 * stat-detail use case gets its type once, in the constructor, so every loadData call on this
 * instance uses that type. Both loads show the loading indicator first and hide it in onNext or
 * onError. destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetReceiveDetailResultUseCase;
import com.sytera.wow.domain.interactor.market.GetStatDetailUseCase;
import com.sytera.wow.domain.model.response.market.ReceiveDetailModel;
import com.sytera.wow.domain.model.response.market.StatDetailModel;
import com.sytera.wow.view.market.StatDetailView;

import java.util.List;

public class StatDetailPresenter implements Presenter {

    private StatDetailView view;
    private GetStatDetailUseCase getStatDetailUseCase;
    private GetReceiveDetailResultUseCase getReceiveDetailResultUseCase;

    public StatDetailPresenter(GetStatDetailUseCase getStatDetailUseCase,GetReceiveDetailResultUseCase getReceiveDetailResultUseCase,int type) {
        this.getStatDetailUseCase=getStatDetailUseCase;
        this.getReceiveDetailResultUseCase=getReceiveDetailResultUseCase;
        // SetType runs before any ready or execute, so the type is fixed for the presenter's
        // lifetime, and a different type needs a new presenter.
        this.getStatDetailUseCase.SetType(type);
    }

    public void setView(StatDetailView view)
    {
        this.view = view;
    }

    public void loadData()
    {
        view.showLoading();
            // Loading is hidden in onNext rather than onCompleted, because onCompleted is not
            // overridden here.
            getStatDetailUseCase.ready(view.getStatDetailCondition()).execute(new DefaultSubscriber<List<StatDetailModel>>() {
                @Override
                public void onNext(List<StatDetailModel> statDetailModels) {
                    view.hideLoading();
                    view.loadStatResults(statDetailModels);
                }

                @Override
                public void onError(Throwable e) {
                    // The exception's own message is shown, and Throwable.getMessage can be null
                    // when the exception carries none.
                    view.showError(e.getMessage());
                    view.hideLoading();
                }
            });
    }

    //获取统计详细的接收登记费用详单数据
    public void loadReceiveDetail()
    {
        view.showLoading();
        // Uses the same view condition as loadData, so both result lists answer the same query.
        getReceiveDetailResultUseCase.ready(view.getStatDetailCondition()).execute(new DefaultSubscriber<List<ReceiveDetailModel>>() {
            @Override
            public void onNext(List<ReceiveDetailModel> receiveDetailModels) {
                view.hideLoading();
                view.loadReceiveDetailResults(receiveDetailModels);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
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
        getStatDetailUseCase.unsubscribe();
        getReceiveDetailResultUseCase.unsubscribe();
    }
}
