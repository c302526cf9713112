/*
 * Presents market lists, vegetable lists and supply records for one of two screens: a supply view
 * and a sales-supply view, each attached through its own setView overload. The market-list and
 * vegetable loaders are shared. They read their request from whichever view is attached,
 * preferring the supply view, and report results and messages back to that same view. Each of the
 * two supply loaders is tied to one view and brackets its request with showLoading and
 * hideLoading. Every load runs through a use case with a DefaultSubscriber callback, and destroy
 * unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetMarketListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketSalesSupplyListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketSupplyListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketVegetableListUseCase;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.view.market.MarketSalesSupplyView;
import com.sytera.wow.view.market.MarketSupplyView;

import java.util.List;

public class MarketSupplyPresenter implements Presenter {

    /**
     * Supply screen. When this field is set, the shared loaders choose it over salesSupplyView,
     * because they test it for null both before the request and again inside each callback.
     */
    private MarketSupplyView view;
    /**
     * Sales-supply screen. The shared loaders use it only while view is null, and
     * loadMarketSalesSupplyList always uses it.
     */
    private MarketSalesSupplyView salesSupplyView;

    private GetMarketListUseCase getMarketListUseCase;
    private GetMarketVegetableListUseCase getMarketVegetableListUseCase;
    private GetMarketSupplyListUseCase getMarketSupplyListUseCase;
    private GetMarketSalesSupplyListUseCase getMarketSalesSupplyListUseCase;

    public MarketSupplyPresenter(GetMarketListUseCase getMarketListUseCase, GetMarketVegetableListUseCase getMarketVegetableListUseCase,
                                 GetMarketSupplyListUseCase getMarketSupplyListUseCase, GetMarketSalesSupplyListUseCase getMarketSalesSupplyListUseCase) {
        this.getMarketListUseCase = getMarketListUseCase;
        this.getMarketVegetableListUseCase = getMarketVegetableListUseCase;
        this.getMarketSupplyListUseCase = getMarketSupplyListUseCase;
        this.getMarketSalesSupplyListUseCase = getMarketSalesSupplyListUseCase;
    }

    public void setView(MarketSupplyView view) {
        this.view = view;
    }

    public void setView(MarketSalesSupplyView view) {
        this.salesSupplyView = view;
    }

    /**
     * Precondition: one of the setView overloads has been called first, since the else branch
     * reads salesSupplyView without a null check.
     */
    public void loadMarketList() {
        GetMarketListCondition condition;
        if (view != null) {
            condition = view.getMartketListCondition();
        } else {
            condition = salesSupplyView.getMartketListCondition();
        }
        getMarketListUseCase.ready(condition).execute(new DefaultSubscriber<List<MarketItem>>() {
            @Override
            public void onNext(List<MarketItem> markets) {
                // An empty list shows a message and still reaches the view below, so the screen
                // receives the empty list after the message. Only the wording of the message
                // differs between the two screens.
                if (markets.size() == 0) {
                    if (view != null) {
                        view.showInfo("没有获取到冷库数据");
                    } else {
                        salesSupplyView.showInfo("没有获取到销售点数据");
                    }
                }
                if (view != null) {
                    view.loadMarketList(markets);
                } else {
                    salesSupplyView.loadMarketList(markets);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showInfo("获取冷库信息失败");
                } else {
                    salesSupplyView.showInfo("获取销售点信息失败");
                }
            }
        });
    }

    /**
     * Uses the same view selection and empty-list handling as loadMarketList, applied to the
     * vegetable-list request.
     */
    public void loadMarketVegetableList() {
        GetMarketVegetableListCondition condition;
        if (view != null) {
            condition = view.getMarketVegetableListCondition();
        } else {
            condition = salesSupplyView.getMarketVegetableListCondition();
        }
        getMarketVegetableListUseCase.ready(condition).execute(new DefaultSubscriber<List<MarketVegetableItem>>() {
            @Override
            public void onNext(List<MarketVegetableItem> marketVegetableItems) {
                if (marketVegetableItems.size() == 0) {
                    if (view != null) {
                        view.showInfo("没有获取到冷库蔬菜列表");
                    } else {
                        salesSupplyView.showInfo("没有获取到销售点蔬菜列表");
                    }
                }
                if (view != null) {
                    view.loadMarketVegetableList(marketVegetableItems);
                } else {
                    salesSupplyView.loadMarketVegetableList(marketVegetableItems);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showInfo("获取冷库蔬菜列表失败");
                } else {
                    salesSupplyView.showInfo("获取销售点蔬菜列表失败");
                }
            }
        });
    }

    /**
     * Needs the supply view set. The loading indicator is shown before the request and hidden on
     * both the success and error paths, so neither outcome leaves it showing.
     */
    public void loadMarketSupplyList() {
        view.showLoading();
        getMarketSupplyListUseCase.ready(view.getRequest()).execute(new DefaultSubscriber<List<MarketSupplyItem>>() {
            @Override
            public void onNext(List<MarketSupplyItem> markets) {
                if (markets.size() == 0) {
                    view.showInfo("没有获取到冷库供货信息");
                }
                // The list is handed to the view before hideLoading, so the indicator stays up
                // until the view has the data.
                view.load(markets);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("获取冷库供货信息失败");
                view.hideLoading();
            }
        });
    }

    /**
     * Mirrors loadMarketSupplyList for the sales-supply screen and never consults view.
     */
    public void loadMarketSalesSupplyList() {
        salesSupplyView.showLoading();
        getMarketSalesSupplyListUseCase.ready(salesSupplyView.getRequest()).execute(new DefaultSubscriber<List<MarketSalesSupplyItem>>() {
            @Override
            public void onNext(List<MarketSalesSupplyItem> markets) {
                if (markets.size() == 0) {
                    salesSupplyView.showInfo("没有获取到销售点供货信息");
                }
                salesSupplyView.load(markets);
                salesSupplyView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                salesSupplyView.showInfo("获取销售点供货信息失败");
                salesSupplyView.hideLoading();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Releases the subscription held by each of the four use cases, whether or not that use case
     * has run.
     */
    @Override
    public void destroy() {
        getMarketListUseCase.unsubscribe();
        getMarketVegetableListUseCase.unsubscribe();
        getMarketSupplyListUseCase.unsubscribe();
        getMarketSalesSupplyListUseCase.unsubscribe();
    }
}
