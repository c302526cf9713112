/*
 * Serializes an information posting into a JSON string using a template method. jsonString writes
 * the keys every posting shares, then asks the subclass hook getDetailJsonObject for the
 * category-specific part and nests it under "detail". Subclasses hold their own detail object and
 * decide only its keys; the shared fields are renamed on the way, for example userId to usr_guid
 * and category to adv_cate.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonInformationRequest implements Json {
    public String userId;
    public int category;
    public Date valid_min;
    public Date valid_max;

    public int zone_src;
    public int zone_dst;
    public String addr_src;
    public String addr_dst;


    public String note;
    public String attachment1;
    public String attachment2;
    public String attachment3;
    public boolean image_compress;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userId);
        jsonObject.put("adv_cate", category);

        jsonObject.put("valid_min", DateUtil.formatShortDateString(valid_min));
        jsonObject.put("valid_max", DateUtil.formatShortDateString(valid_max));

        jsonObject.put("zone_src", zone_src);
        jsonObject.put("zone_dst", zone_dst);
        // org.json drops a key whose value is null, so null addresses, notes and attachments are
        // sent as empty strings to keep every key present in the body.
        jsonObject.put("addr_src", addr_src == null ? "" : addr_src);
        jsonObject.put("addr_dst", addr_dst == null ? "" : addr_dst);

        jsonObject.put("note", note == null ? "" : note);
        jsonObject.put("attachment1", attachment1 == null ? "" : attachment1);
        jsonObject.put("attachment2", attachment2 == null ? "" : attachment2);
        jsonObject.put("attachment3", attachment3 == null ? "" : attachment3);

        jsonObject.put("detail", getDetailJsonObject());
        return jsonObject.toString();
    }

    /**
     * Called once per jsonString, after all shared keys are written; a JSONException thrown here
     * propagates out of jsonString.
     */
    protected abstract JSONObject getDetailJsonObject() throws JSONException;
}
