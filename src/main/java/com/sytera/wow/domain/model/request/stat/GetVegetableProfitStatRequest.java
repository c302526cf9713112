/*
 * Builds the JSON body for a per-vegetable profit query over a date range. The company id,
 * vegetable name, fuzzy flag and weight type are always put, while the point of sale and cold
 * storage ids are added only when non-empty. A granularity key chooses day or month grouping from
 * the range length.
 */
package com.sytera.wow.domain.model.request.stat;

import android.text.TextUtils;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVegetableProfitStatRequest implements Json, Serializable {
    public String userId;
    public String companyName; // 公司名字
    public String gsGuid; // 公司id
    public int type; // 0全国市场/1供给公司
    // 0/1/2/(0-全部菜品，1-常规菜品，2-循环品2和3是循环性的，3-非循环品)
    public int queryType;
    public int fuzzy;

    public Date startDate;
    public Date endDate;

    public String vegName; // 菜名
    public String pointOfSaleId; // 销售点GUID
    public String pointOfSaleName; // 销售点名称
    public String coldStorageGuid; // 冷库GUID
    public int weightType;// 重量类型：0净重/1毛重

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        // The company id is put unconditionally, unlike the point of sale and cold storage ids
        // below.
        json.put("gs_guid", gsGuid);
        if (!TextUtils.isEmpty(pointOfSaleId)) {
            json.put("xs_guid", pointOfSaleId);
        }

        if (!TextUtils.isEmpty(coldStorageGuid)) {
            json.put("lk_guid", coldStorageGuid);
        }

        json.put("vegname", vegName);
        // fuzzy is an int and is sent as given, 0 when unset.
        json.put("fuzzy", fuzzy);
        json.put("weight_type", weightType);
        json.put("startdate", DateUtil.formatShortDateString(startDate));
        json.put("enddate", DateUtil.formatShortDateString(endDate));

        // 超过31天按月统计，否则按天统计
        if ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24) > 31) {
            // The range is divided into whole days by long division: 32 or more days gives month,
            // so 1 Mar to 2 Apr (32 days) is month. startDate and endDate must be non-null,
            // because getTime is called on them.
            json.put("granularity", "month");
        } else {
            // 31 days or fewer, and any negative range, give day.
            json.put("granularity", "day");
        }

        return json.toString();
    }
}
