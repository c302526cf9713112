/*
 * Market supply list: besides loading supply items, it supplies separate conditions for the market
 * list and the vegetable list, and it receives each result through its own load method.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.view.LoadListView;

import java.util.List;

/**
 * 市场供应视图
 */
public interface MarketSupplyView extends LoadListView<MarketSupplyItem, GetMarketSupplyListCondition> {
    /**
     * Condition for the market list; its results come back through loadMarketList.
     */
    GetMarketListCondition getMartketListCondition();

    void loadMarketList(List<MarketItem> models);

    /**
     * Condition for the vegetable list; its results come back through loadMarketVegetableList.
     */
    GetMarketVegetableListCondition getMarketVegetableListCondition();

    void loadMarketVegetableList(List<MarketVegetableItem> models);
}
