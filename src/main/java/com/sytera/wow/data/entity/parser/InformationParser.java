/*
 * Reads an information-detail response with org.json, takes the first element of its data array
 * and uses that element's adv_cate number to pick which InformationDetailEntity subclass Gson
 * builds from it. The top-level respnum is then copied onto the result. An empty data array
 * short-circuits to a bare entity with respnum 0; an unknown category or a missing key ends in
 * JSONException.
 */
package com.sytera.wow.data.entity.parser;

import com.sytera.wow.data.entity.info.detail.BuyVegetableEntity;
import com.sytera.wow.data.entity.info.detail.ColdStorageFindEntity;
import com.sytera.wow.data.entity.info.detail.ColdStorageRentEntity;
import com.sytera.wow.data.entity.info.detail.FindVehicleEntity;
import com.sytera.wow.data.entity.info.detail.InformationDetailEntity;
import com.sytera.wow.data.entity.info.detail.SaleVegetableEntity;
import com.sytera.wow.data.entity.info.detail.VehiclePoolEntity;
import com.sytera.wow.data.entity.info.detail.VehicleSourceEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InformationParser implements EntityParser<InformationDetailEntity> {
    @Override
    public InformationDetailEntity parse(String json, Class<InformationDetailEntity> cls) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        JSONArray objectData = jsonObject.getJSONArray("data");
        if (objectData == null) {// 这证明返回的数据有误。
            throw new JSONException("返回的数据有误");
        }
        InformationDetailEntity entity = null;
        // An empty array returns early without reading respnum from the response.
        if (objectData.length() == 0) {
            // 如果没有查询到数据，直接就返回一空的实体
            entity = new InformationDetailEntity();
            entity.respnum = 0;
            return entity;
        }

        // Only the first element is used; any further elements are ignored.
        JSONObject item = objectData.getJSONObject(0);
        int adv_cate = item.getInt("adv_cate");
        // Date fields in the chosen subclass are parsed with this pattern; a mismatch makes Gson
        // throw JsonSyntaxException, which is not a JSONException.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        // Gson needs text, so the org.json item is serialised back to a string.
        String newJsonStr = item.toString();

        // 按信息类别选择对应的实体类型
        switch (adv_cate) {
            // For example adv_cate 2 yields a SaleVegetableEntity and 5 a BuyVegetableEntity.
            case 1:
            case 2:
            case 3:
                entity = gson.fromJson(newJsonStr, SaleVegetableEntity.class);
                break;

            case 4:
            case 5:
                entity = gson.fromJson(newJsonStr, BuyVegetableEntity.class);
                break;

            case 6:
                entity = gson.fromJson(newJsonStr, FindVehicleEntity.class);
                break;

            case 7:
                entity = gson.fromJson(newJsonStr, VehicleSourceEntity.class);
                break;

            case 8:
                entity = gson.fromJson(newJsonStr, VehiclePoolEntity.class);
                break;

            case 9:
                entity = gson.fromJson(newJsonStr, ColdStorageRentEntity.class);
                break;

            case 10:
                entity = gson.fromJson(newJsonStr, ColdStorageFindEntity.class);
                break;

            default:
                throw new JSONException("无法解析数据");
        }

        // respnum is read from the outer object after Gson runs, overriding any respnum inside the
        // item.
        entity.respnum = jsonObject.getInt("respnum");

        return entity;
    }
}
