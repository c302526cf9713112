/*
 * Carries a loss record with its vegetable items and remarks, serialized by Gson reflection with
 * field names as keys. The ids and recdate are filled from WowApplication and the clock at
 * construction.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class AddLossCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public Date recdate = DateUtil.getNow();
    public List<BaseVegetableItem> vegdata;
    public String remarks;

    @Override
    public String jsonString() throws JSONException {
        // No date pattern is set here, so recdate uses Gson's default date format, unlike the
        // sibling requests that fix one.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
