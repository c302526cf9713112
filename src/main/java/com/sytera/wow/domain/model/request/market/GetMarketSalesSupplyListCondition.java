/*
 * Builds the sales supply list query by hand with org.json so that filters can be left out. The
 * order_type, pagesize and pageno fields are always written.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMarketSalesSupplyListCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public int market_sn;
    //销售商/收货人ID, 如果是总仓就不填市场id
    public String xs_guid;
    public int order_type;
    public String vegname;
    public int pagesize;
    public int pageno;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", usr_guid);
        // market_sn is sent only when it is positive and no xs_guid is given, so xs_guid takes
        // precedence. For example, market_sn 3 with xs_guid "" sends market_sn, while xs_guid "a1"
        // sends only xs_guid.
        if (market_sn > 0 && (xs_guid == null || xs_guid.length() <= 0)) {
            jsonObject.put("market_sn", market_sn);
        }

        if (xs_guid != null && xs_guid.length() > 0) {
            jsonObject.put("xs_guid", xs_guid);
        }

        // A blank vegname or the all-varieties label means no filter, so the key is omitted.
        if (vegname != null && vegname.length() > 0 && !"全部品种".equals(vegname)) {
            jsonObject.put("vegname", vegname);
        }

        jsonObject.put("order_type", order_type);
        jsonObject.put("pagesize", pagesize);
        jsonObject.put("pageno", pageno);
        return jsonObject.toString();
    }
}
