/*
 * Builds the JSON for a page of the user's own information items, using the same keys as the
 * general list request.
 */
package com.sytera.wow.domain.model.request.info;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyInformationListRequest extends GetInformationListRequestBase {

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("maxreturn", take);
        // skip is sent under start_adv_id, the same key as the general list request.
        jo.put("start_adv_id", skip);
        return jo.toString();
    }
}
