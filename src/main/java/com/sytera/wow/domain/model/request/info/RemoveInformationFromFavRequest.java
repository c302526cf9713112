/*
 * Builds the JSON that removes an item from the user's favourites.
 */
package com.sytera.wow.domain.model.request.info;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveInformationFromFavRequest implements Json {
    public String userId;
    public int infoId;
    public int category;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("usr_guid", userId);
        jo.put("adv_cate", category);
        jo.put("adv_id", infoId);
        // Only the user, category and id are sent; unlike the add request, no adv_date key is
        // sent.
        return jo.toString();
    }
}
