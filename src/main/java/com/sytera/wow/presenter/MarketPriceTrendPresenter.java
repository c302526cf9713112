/*
 * Loads a market's price history and turns it into a MarketPriceTrendModel made of parallel arrays
 * of date labels and prices. loadMarkets and loadMarketOrgs fill the view's market and
 * organisation choices, and load fetches the price series using the request the view builds. mapTo
 * drops at most one entry that matches today and is flagged hist == 1, then copies the remaining
 * entries, in list order, into two arrays of equal length.
 */
package com.sytera.wow.presenter;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetMarketOrgListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketPricesUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketsUseCase;
import com.sytera.wow.domain.model.request.market.GetMarketOrgListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.domain.model.response.market.MarketPricesModel;
import com.sytera.wow.view.market.MarketPriceTrendView;

import java.util.List;

public class MarketPriceTrendPresenter implements Presenter {
    private MarketPriceTrendView view;

    private GetMarketPricesUseCase getMarketPricesUseCase;
    private GetMarketsUseCase getMarketsUseCase;
    private GetMarketOrgListUseCase getMarketOrgListUseCase;

    public MarketPriceTrendPresenter(GetMarketPricesUseCase getMarketPricesUseCase,
                                     GetMarketsUseCase getMarketsUseCase,
                                     GetMarketOrgListUseCase getMarketOrgListUseCase) {
        this.getMarketPricesUseCase = getMarketPricesUseCase;
        this.getMarketsUseCase = getMarketsUseCase;
        this.getMarketOrgListUseCase = getMarketOrgListUseCase;
    }

    public void setView(MarketPriceTrendView view) {
        this.view = view;
    }

    public void loadMarkets(final Integer highId, final Integer level) {

        // The same rule as the price list screen applies: a parent id is applied only when it is
        // positive, and the level is always set.
        GetMarketsRequest request = view.marketRequest();
        if (highId != null && highId > 0) {
            request.highMarketId = highId;
        }

        request.marketLevel = level;
        getMarketsUseCase.ready(request).execute(new DefaultSubscriber<List<MarketModel>>() {
            @Override
            public void onNext(List<MarketModel> markets) {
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

    public void load() {
        // The view builds the price request. The result list goes through mapTo, which can remove
        // an element from it, before the view receives the model.
        getMarketPricesUseCase.ready(view.request()).execute(new DefaultSubscriber<List<MarketPricesModel>>() {
            @Override
            public void onNext(List<MarketPricesModel> models) {
                MarketPriceTrendModel model = mapTo(models);
                view.load(model);
            }

            @Override
            public void onError(Throwable e) {
                // The same fixed message is shown whatever the cause of the failure.
                view.showError("加载数据失败");
            }
        });
    }

    /**
     * The arguments are copied straight into a new condition; nothing is read from the view here.
     */
    public void loadMarketOrgs(int market_sn, int market_type) {
        GetMarketOrgListCondition condition = new GetMarketOrgListCondition();
        condition.market_sn = market_sn;
        condition.market_type = market_type;
        getMarketOrgListUseCase.ready(condition).execute(new DefaultSubscriber<List<MarketOrgItem>>() {
            @Override
            public void onNext(List<MarketOrgItem> marketOrgItems) {
                view.loadMarketOrgs(marketOrgItems);
            }

            @Override
            public void onError(Throwable e) {
                view.showError("加载数据失败");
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
        getMarketPricesUseCase.unsubscribe();
        getMarketsUseCase.unsubscribe();
        getMarketOrgListUseCase.unsubscribe();
    }

    /**
     * Changes its argument: a matching entry is removed from the caller's list itself, not from a
     * copy.
     */
    MarketPriceTrendModel mapTo(List<MarketPricesModel> models) {
        // Only the strings produced by DateUtil.formatMonthDayString are compared, so two dates
        // match whenever that formatter renders them the same way.
        String todayDate = DateUtil.formatMonthDayString(DateUtil.getNow());

        for (MarketPricesModel model : models) {
            if (DateUtil.formatMonthDayString(model.date).equals(todayDate) && model.hist == 1) {
                // break runs right after the remove, so the for-each iterator is never advanced
                // past the removal and no ConcurrentModificationException is thrown. Only the
                // first match is dropped.
                models.remove(model);
                break;
            }
        }

        // Both arrays are sized after the removal, so dates[i] and prices[i] stay aligned. For
        // example, five entries that include one of today's hist entries give four dates and four
        // prices, and an empty list gives two empty arrays.
        String dates[] = new String[models.size()];
        float prices[] = new float[models.size()];
        for (int i = 0; i < models.size(); i++) {
            MarketPricesModel model = models.get(i);
            dates[i] = DateUtil.formatMonthDayString(model.date);
            // avgPrice is cast to float for the model, which can lose precision.
            prices[i] = (float) model.avgPrice;
        }
        return new MarketPriceTrendModel(prices, dates);

    }
}
