/*
 * Runs a market price screen: it loads markets for a given level, optionally under a parent
 * market, fetches the vegetable list for a market, and loads one day of prices. Every request
 * object comes from the MarketPricesView, so the view holds the current selection; the presenter
 * only adjusts a few fields before handing the request to a use case. Results and messages go back
 * to the same view, and only the price load shows and hides a loading indicator.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetMarketOneDayPricesUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketVegetableListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketsUseCase;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.view.market.MarketPricesView;

import java.util.List;

public class MarketPriceListPresenter implements Presenter {
    private MarketPricesView view;

    private GetMarketOneDayPricesUseCase getMarketPricesUseCase;

    private GetMarketsUseCase getMarketsUseCase;

    private GetMarketVegetableListUseCase getMarketVegetableListUseCase;

    public MarketPriceListPresenter(GetMarketOneDayPricesUseCase getMarketPricesUseCase, GetMarketsUseCase getMarketsUseCase, GetMarketVegetableListUseCase getMarketVegetableListUseCase) {
        this.getMarketPricesUseCase = getMarketPricesUseCase;
        this.getMarketsUseCase = getMarketsUseCase;
        this.getMarketVegetableListUseCase = getMarketVegetableListUseCase;
    }

    public void setView(MarketPricesView view) {
        this.view = view;
    }

    public void loadMarkets(final Integer highId, final Integer level) {

        // The view supplies the base request. highMarketId is set only for a positive id, so null
        // or 0 keeps whatever value the view's request already holds. For example, highId 0 with
        // level 1 sends level 1 without overriding the parent.
        GetMarketsRequest request = view.marketRequest();

        if (highId != null && highId > 0) {
            request.highMarketId = highId;
        }

        // marketLevel is always overwritten, even with null. level is final so the callback can
        // pass the same value on to view.loadMarkets.
        request.marketLevel = level;
        getMarketsUseCase.ready(request).execute(new DefaultSubscriber<List<MarketModel>>() {
            @Override
            public void onNext(List<MarketModel> markets) {
                // An empty list shows an info message but is still passed to the view afterwards.
                if (markets.size() == 0) {
                    view.showInfo("没有获取到市场数据");
                }
                view.loadMarkets(markets, level);
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("获取市场信息失败");
            }
        });
    }

    public void loadMarketVegetables() {
        GetMarketVegetableListCondition request = view.marketVegetableRequest();
        getMarketVegetableListUseCase.ready(request).execute(new DefaultSubscriber<List<MarketVegetableItem>>() {
            @Override
            public void onNext(List<MarketVegetableItem> marketVegetableItems) {
                // The same empty-list rule applies: the message comes first, then the empty list
                // still reaches the view.
                if (marketVegetableItems.size() == 0) {
                    view.showInfo("没有获取到蔬菜列表");
                }
                view.loadMarketVegetables(marketVegetableItems);
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("获取蔬菜列表失败");
            }
        });
    }

    public void loadPrices() {
        // The indicator is hidden in both onCompleted and onError, so it clears on either outcome.
        view.showLoading();
        getMarketPricesUseCase.ready(view.pricesRequest()).execute(new DefaultSubscriber<List<MarketOneDayPriceModel>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(List<MarketOneDayPriceModel> models) {
                view.loadPrices(models);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other loads, this shows the exception's own message, which may be
                // null.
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
        // All three use cases are unsubscribed.
        getMarketsUseCase.unsubscribe();
        getMarketPricesUseCase.unsubscribe();
        getMarketVegetableListUseCase.unsubscribe();
    }
}
