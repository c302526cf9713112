/*
 * Builds the JSON for an action on a sales note by hand with org.json rather than Gson, so that
 * optional amounts can be left out. The ids come from WowApplication at construction; recid,
 * recdate and action are set by the caller. recdate is formatted as a long date string by
 * DateUtil.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmSalesNoteCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public int recid; //销售单编号
    public double realpay; //实付款
    public double debt_cancel; //还款
    public Date recdate;//日期
    public int action; //操作 (1:确定完成, 2:退回修改, 3:重新设置)


    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", usr_guid);
        jsonObject.put("xs_guid", xs_guid);
        jsonObject.put("gs_guid", gs_guid);
        jsonObject.put("recid", recid);
        jsonObject.put("recdate", DateUtil.formatLongDateString(recdate));
        jsonObject.put("action", action);
        // Amounts are sent only when positive. With realpay 0 and debt_cancel 50.5, the body holds
        // debt_cancel but no realpay key.
        if (realpay > 0) {
            jsonObject.put("realpay", realpay);
        }
        if (debt_cancel > 0) {
            jsonObject.put("debt_cancel", debt_cancel);
        }

        return jsonObject.toString();
    }

}
