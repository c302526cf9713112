/*
 * Builds the JSON that adds an information item to a user's favourites, naming it by category, id
 * and issue time.
 */
package com.sytera.wow.domain.model.request.info;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInformationToFavRequest implements Json {
    public String userId;
    public int category;
    public int infoId;
    public Date issuesTime;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("adv_id", infoId);
        // The Date is turned into text by DateUtil.formatLongDateString before it is added under
        // adv_date.
        jo.put("adv_date", DateUtil.formatLongDateString(issuesTime));
        return jo.toString();
    }
}
