/*
 * Carries amounts settled against a sales customer's debt and serializes them by Gson reflection
 * with field names as keys. The ids and date are taken at construction. Serialization needs user
 * and point-of-sale info to be available.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;

/**
 * 销售客户欠款
 */
public class ConfirmSalesClientDedtCondition implements Json, Serializable {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public String kehu_name;
    /**
     * 销售订单归还欠款
     */
    public double realpay;
    /**
     * 销售订单产生欠款
     */
    public double debt_cancel;
    /**
     * Written as year-month-day only, so the time of construction never reaches the body.
     */
    public Date date = DateUtil.getNow();

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        return gson.toJson(this);
    }
}
