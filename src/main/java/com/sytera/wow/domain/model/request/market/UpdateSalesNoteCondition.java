package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * 修改销货单据: the payment and the booking date (recdate_mod) of one sales note, keyed by recid and
 * recdate. The caller sets xs_guid and gs_guid from the note.
 */
public class UpdateSalesNoteCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid;
    public String gs_guid;
    public int recid;
    public Date recdate;
    public Date recdate_mod;
    public double imprest;
    public double realpay;
    public double debt_cancel;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
