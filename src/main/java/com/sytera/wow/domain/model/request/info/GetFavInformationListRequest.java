/*
 * Builds the JSON for a page of the user's favourite items in one category.
 */
package com.sytera.wow.domain.model.request.info;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFavInformationListRequest extends GetInformationListRequestBase {

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("maxreturn", take);
        // Unlike the other list requests, skip is sent under start_cid rather than start_adv_id.
        jo.put("start_cid", skip);
        return jo.toString();
    }
}
