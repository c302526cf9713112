/*
 * Backs a company detail screen with three separate loads: the company's details, its market
 * supply list and its market sales supply list. Each load reads its own condition from the view
 * and shows the shared loading indicator. The detail load hides the indicator on completion or
 * error, with a message on error. The two list loads hide it inside onNext or onError. Because the
 * indicator is shared, whichever load finishes first hides it, even if the others are still
 * running.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetMarketSalesSupplyListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketSupplyListUseCase;
import com.sytera.wow.domain.interactor.org.GetCorpDetailUseCase;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.view.org.CorpDetailView;

import java.util.List;

public class CorpDetailPresenter implements Presenter{

    private CorpDetailView view;
    private GetCorpDetailUseCase useCase;
    private GetMarketSupplyListUseCase getMarketSupplyListUseCase;
    private GetMarketSalesSupplyListUseCase getMarketSalesSupplyListUseCase;
    public CorpDetailPresenter(GetCorpDetailUseCase useCase,
                               GetMarketSupplyListUseCase getMarketSupplyListUseCase,
                               GetMarketSalesSupplyListUseCase getMarketSalesSupplyListUseCase) {
        this.useCase = useCase;
        this.getMarketSupplyListUseCase = getMarketSupplyListUseCase;
        this.getMarketSalesSupplyListUseCase = getMarketSalesSupplyListUseCase;
    }

    public void setView(CorpDetailView view) {
        this.view = view;
    }

    /**
     * The request comes from view.getRequest(); the details are delivered once through view.load,
     * and the indicator is hidden only on onCompleted, after the model is shown.
     */
    public void load(){
        view.showLoading();
        useCase.ready(view.getRequest()).execute(new DefaultSubscriber<CorpDetailModel>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(CorpDetailModel model) {
                view.load(model);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showInfo("信息加载失败");
            }
        });
    }

    public void loadMarketSupplyList(){
        view.showLoading();
        // The indicator is hidden inside onNext rather than onCompleted. If the use case completes
        // without emitting a list, it stays visible.
        getMarketSupplyListUseCase.ready(view.getMarketSupplyListCondition()).execute(new DefaultSubscriber<List<MarketSupplyItem>>() {
            @Override
            public void onNext(List<MarketSupplyItem> markets) {
                view.loadMarketSupplyList(markets);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors on the list loads hide the indicator without showing any message, unlike
                // the detail load.
                view.hideLoading();
            }
        });
    }

    public void loadMarketSalesSupplyList(){
        view.showLoading();
        // Same pattern as loadMarketSupplyList, but it uses the sales condition and delivers the
        // list to loadMarketSalesSupplyList.
        getMarketSalesSupplyListUseCase.ready(view.getMarketSalesListCondition()).execute(new DefaultSubscriber<List<MarketSalesSupplyItem>>() {
            @Override
            public void onNext(List<MarketSalesSupplyItem> markets) {
                view.loadMarketSalesSupplyList(markets);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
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
        // All three use cases are unsubscribed here.
        useCase.unsubscribe();
        getMarketSupplyListUseCase.unsubscribe();
        getMarketSalesSupplyListUseCase.unsubscribe();
    }
}
