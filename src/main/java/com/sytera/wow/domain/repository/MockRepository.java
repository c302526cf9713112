/*
 * Contract for a data source covering vegetables, corporations, organizations, resources and
 * market prices. Lookups return lists or single models through rx.Observable. Organization updates
 * and removals return Boolean, while registration yields OrganizationRegistResultEntity from the
 * data.entity package rather than a domain model. Several methods share request types, so one
 * request object can drive both a corporation view and an organization view.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.data.entity.org.OrganizationRegistResultEntity;
import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPriceRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPriceTrendRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceModel;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.domain.model.response.market.MarketPricesModel;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;

import java.util.List;

import rx.Observable;

/**
 *
 * 模拟数据提供者的接口
 */

public interface MockRepository {

    /**
     * The only method here that takes no request argument.
     */
    Observable<List<VegetableModel>> getVegetables();


    //###################################################################################
    //region 组织机构相关数据提供
    Observable<CorpDetailModel> getCorpDetailDetail(GetOrganizationDetailRequest detailRequest);

    /**
     * Uses the same GetOrganizationListRequest as getOrganizationList but returns CorpModel items.
     */
    Observable<List<CorpModel>> getCorpList(GetOrganizationListRequest organizationListRequest);
    //endregion

    //region 组织管理相关数据提供
    Observable<List<OrganizationLiteModel>> getOrganizationList(GetOrganizationListRequest organizationListRequest);

    /**
     * Shares GetOrganizationDetailRequest with getCorpDetailDetail; only the returned model type
     * differs.
     */
    Observable<OrganizationDetailModel> getOrganizationDetail(GetOrganizationDetailRequest detailRequest);


    /**
     * Uses the same condition type as updateOrganization, but returns an entity instead of a
     * Boolean.
     */
    Observable<OrganizationRegistResultEntity> registerOrganization(RegisterOrganizationCondition registerOrganizationCondition);

    Observable<Boolean> updateOrganization(RegisterOrganizationCondition registerOrganizationCondition);

    /**
     * Boolean result; whether a failure shows as false or as an error is left to the
     * implementation.
     */
    Observable<Boolean> removeOrganization(RemoveOrganizationCondition removeOrganizationCondition);



    Observable<List<ResourceModel>> getResourceList(GetResourceListRequest getResourceListRequest);
    //endregion

    //region 蔬菜市场相关数据提供
    Observable<List<MarketPricesModel>> getMarketPrices(GetMarketPricesRequest pricesRequest);

    Observable<List<MarketModel>> getMarkets(GetMarketsRequest marketsRequest);

    /**
     * Returns a single trend model, unlike the list-returning price queries around it.
     */
    Observable<MarketPriceTrendModel> getMarketPriceTrend(GetMarketPriceTrendRequest marketPriceTrendRequest);

    Observable<List<MarketPriceModel>> getMarketPrice(GetMarketPriceRequest marketPriceRequest);

    Observable<List<MarketOneDayPriceModel>> getMarketOneDayPrices(GetMarketOneDayPricesRequest getMarketOneDayPricesRequest);
    //endregion
}
