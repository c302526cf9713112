/*
 * Carries a sales note with the customer name, vegetable items and an imprest amount, serialized
 * by Gson reflection with date-and-time formatting. The ids and recdate are captured from
 * WowApplication and the clock at construction.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

public class AddSalesNoteCondition implements Json, Serializable {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();

    public String kehu_name;
    /**
     * Generated once per instance, so each new note gets its own bill number, while resending the
     * same object repeats it.
     */
    public String billsnum = UUID.randomUUID().toString();
    public int state = 0;//订单状态(0:草稿;1:提交审核;2:退回重新修改;3:审核通过;)
    public double imprest;

    public List<SalesVegetableItem> vegdata;
    public Date recdate = DateUtil.getNow();


    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
