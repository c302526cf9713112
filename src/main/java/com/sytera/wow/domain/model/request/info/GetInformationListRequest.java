/*
 * Builds the JSON for a page of information items in one category.
 */
package com.sytera.wow.domain.model.request.info;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInformationListRequest extends GetInformationListRequestBase {

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("maxreturn", take);
        // skip is sent as start_adv_id, the id to page from, and take is sent as maxreturn.
        jo.put("start_adv_id", skip);
        return jo.toString();
    }
}
