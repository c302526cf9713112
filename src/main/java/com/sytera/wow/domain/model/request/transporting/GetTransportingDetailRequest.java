/*
 * Builds the JSON body for one transport record's detail, taking the user id from the logged-in
 * session when the object is created.
 */
package com.sytera.wow.domain.model.request.transporting;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTransportingDetailRequest implements Json , Serializable{
    public int recid;
    public Date recdate;
    public int state;
    public String usr_guid;

    {
        // This runs at construction, so WowApplication.getUserInfo() must already return a user;
        // otherwise construction fails.
        usr_guid = WowApplication.getUserInfo().userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);
         json.put("recid", recid);
         // The record date uses DateUtil.formatDate rather than the short date format used by the
         // stat requests.
         json.put("recdate", DateUtil.formatDate(recdate));
        return json.toString();
    }
}
