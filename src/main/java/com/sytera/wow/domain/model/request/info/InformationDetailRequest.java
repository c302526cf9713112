/*
 * Builds the JSON that fetches one information item's detail by user, category, id and date.
 */
package com.sytera.wow.domain.model.request.info;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailRequest implements Json, Serializable {
    public String userId;
    public int infoId;
    public Date date;
    /**
     * Boxed, so a null category makes org.json's put drop the adv_cate key instead of sending a
     * value.
     */
    public Integer category;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("adv_id", infoId);
        // The date is turned into text by DateUtil.formatLongDateString before it is added under
        // adv_date.
        jo.put("adv_date", DateUtil.formatLongDateString(date));
        return jo.toString();
    }
}
