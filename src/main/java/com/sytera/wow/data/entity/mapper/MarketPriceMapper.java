/*
 * Converts market-price responses into domain models, one model per item of src.data and in the
 * response's order. The mapTo overloads are chosen at compile time by the entity type passed in.
 * None of them checks src.data for null.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.wow.data.entity.market.MarketEntity;
import com.sytera.wow.data.entity.market.MarketOneDayPricesEntity;
import com.sytera.wow.data.entity.market.MarketPriceEntity;
import com.sytera.wow.data.entity.market.MarketPriceTrendEntity;
import com.sytera.wow.data.entity.market.MarketPricesEntity;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.domain.model.response.market.MarketPricesModel;

import java.util.ArrayList;
import java.util.List;

public class MarketPriceMapper {
    /**
     * 转换Json实体对象为目标模型
     */
    public List<MarketPriceModel> mapToMarkets(MarketPriceEntity src) {
        List<MarketPriceModel> marketPrices = new ArrayList<>();
        for (MarketPriceEntity.Item item : src.data) {
            MarketPriceModel marketPrice = new MarketPriceModel();
            marketPrice.vegetableName = item.vegname;
            marketPrice.issuesTime = item.date;
            marketPrice.minPrice = item.min;
            marketPrice.maxPrice = item.max;
            marketPrice.avgPrice = item.avg;
            marketPrices.add(marketPrice);
        }
        return marketPrices;
    }

    public MarketPriceTrendModel mapToMarketPriceTrend(MarketPriceTrendEntity src) {
        return null;

    }

    /**
     * Full price rows: besides min, max and average, it copies delta, note, availability, market
     * name, the market id taken from market_sn, and hist.
     */
    public List<MarketPricesModel> mapTo(MarketPricesEntity src) {
        List<MarketPricesModel> marketPrices = new ArrayList<>();
        for (MarketPricesEntity.Item item : src.data) {
            MarketPricesModel marketPrice = new MarketPricesModel();
            marketPrice.vegetableName = item.vegname;
            marketPrice.date = item.date;
            marketPrice.minPrice = item.min;
            marketPrice.maxPrice = item.max;
            marketPrice.avgPrice = item.avg;
            // delta, note and available are copied as they are, with no arithmetic on the prices.
            marketPrice.delta = item.delta;
            marketPrice.note = item.note;
            marketPrice.available = item.available;
            marketPrice.marketName = item.market;
            marketPrice.marketId = item.market_sn;
            marketPrice.hist = item.hist;
            marketPrices.add(marketPrice);
        }
        return marketPrices;
    }

    /**
     * Market list: id, name and level for each item, with no price data.
     */
    public List<MarketModel> mapTo(MarketEntity src) {
        List<MarketModel> markets = new ArrayList<>();
        for (MarketEntity.Item item : src.data) {
            MarketModel market = new MarketModel();
            market.id = item.marketId;
            market.name = item.market;
            market.level = item.marketLevel;
            markets.add(market);
        }
        return markets;
    }

    /**
     * One-day prices carry a single range field in place of separate min and max. The other fields
     * match the full price rows, except that there is no hist.
     */
    public List<MarketOneDayPriceModel> mapTo(MarketOneDayPricesEntity src) {
        List<MarketOneDayPriceModel> marketPrices = new ArrayList<>();
        for (MarketOneDayPricesEntity.Item item : src.data) {
            MarketOneDayPriceModel marketPrice = new MarketOneDayPriceModel();
            marketPrice.vegetableName = item.vegname;
            marketPrice.date = item.date;
            marketPrice.range = item.range;
            marketPrice.avgPrice = item.avg;
            marketPrice.delta = item.delta;
            marketPrice.note = item.note;
            marketPrice.available = item.available;
            marketPrice.marketName = item.market;
            marketPrice.marketId = item.market_sn;
            marketPrices.add(marketPrice);
        }
        return marketPrices;
    }
}
