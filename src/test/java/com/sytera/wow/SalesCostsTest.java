/*
 * Tests of the expense and balance screen. Expenses (tag 杂费) and remittances (tag 转账) are both
 * posted to `fin/kzadd` as a `data` array, and `sentItem` reads its first item. History queries
 * `kzhist` by tag and deletes through `kzdel`. `MarketSurplusActivity` changes the balance through
 * `jymod`, and its result is handed back to the main screen by hand. `costs()` waits until the
 * balance label has loaded, so every test starts from the seeded ￥1234.50. Requests and stored
 * collections such as `fin_kz` are read from the shared `server`.
 */
package com.sytera.wow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.activity.market.MarketCostHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketCostMainActivity;
import com.sytera.wow.ui.activity.market.MarketSurplusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-26 recording an expense or a remittance, F-27 their history, F-28 adjusting the balance. */
public class SalesCostsTest extends SalesTestBase {

    /** 开支结余 from the dashboard, its balance shown. */
    private static MarketCostMainActivity costs() throws Exception {
        // The wait matches only the label's prefix, so the helper does not depend on the balance
        // amount. Tests assert the exact amount themselves.
        final MarketCostMainActivity costs = tap(openMarket(), R.id.llyt_cost);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(costs, R.id.tv_surplus).startsWith("当前结余");
            }
        });
        return costs;
    }

    /**
     * Each submit here sends one item, so element 0 of `data` is the line just entered.
     */
    private static JsonObject sentItem() throws Exception {
        waitForRequest("/mobapp/fin/kzadd/v1");
        return server.lastRequest("/mobapp/fin/kzadd/v1").json().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void recordingAnExpenseSendsItAndShowsTheBalance() throws Exception {
        MarketCostMainActivity costs = costs();
        assertEquals("当前结余：￥1234.50", text(costs, R.id.tv_surplus));
        // The cost type is chosen from a list dialog. Clicking item 3, the fourth entry, must fill
        // the field with 卸货费.
        click(costs, R.id.tv_viewCostType);
        assertEquals("选择一个费用类型", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("卸货费", text(costs, R.id.edt_costType));
        // an amount with cents keeps them when the user looks at another tab and comes back
        ((EditText) costs.findViewById(R.id.edt_price)).setText("12.5");
        // The test switches to the remittance tab and back. The amount field must still read
        // "12.5" exactly, with no rounding or reformatting.
        click(costs, R.id.btn_remit);
        click(costs, R.id.btn_cost);
        assertEquals("12.5", text(costs, R.id.edt_price));
        ((EditText) costs.findViewById(R.id.edt_price)).setText("60");
        ((EditText) costs.findViewById(R.id.edt_desc)).setText("一车");
        click(costs, R.id.btn_ok);
        // An expense is sent with tag 杂费, the picked name and a positive amount of 60. Both its
        // `dst_guid` and the body's `src_guid` are the market's own `xs-0001`.
        JsonObject item = sentItem();
        assertEquals("杂费", item.get("tag").getAsString());
        assertEquals("卸货费", item.get("name").getAsString());
        assertEquals(60, item.get("money").getAsInt());
        assertEquals("xs-0001", item.get("dst_guid").getAsString());
        assertEquals("xs-0001", server.lastRequest("/mobapp/fin/kzadd/v1").json().get("src_guid").getAsString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "添加杂费成功！".equals(toast());
            }
        });
        // After the success toast the cost-type field is emptied, ready for the next entry.
        assertEquals("", text(costs, R.id.edt_costType));
    }

    @Test
    public void anExpenseNeedsAnItemAndAnAmount() throws Exception {
        // The checks run in order: first the item, then the amount. A missing value stops the
        // submit before any `kzadd` request.
        MarketCostMainActivity costs = costs();
        click(costs, R.id.btn_ok);
        assertEquals("请输入或选择杂费项！", toast());
        ((EditText) costs.findViewById(R.id.edt_costType)).setText("电费");
        click(costs, R.id.btn_ok);
        assertEquals("请输入金额！", toast());
        assertNull(server.lastRequest("/mobapp/fin/kzadd/v1"));
    }

    @Test
    public void recordingARemittanceInIsSentNegative() throws Exception {
        MarketCostMainActivity costs = costs();
        // The remittance tab reveals the counterpart row `llyt_dst`. Submitting without a
        // counterpart is refused.
        click(costs, R.id.btn_remit);
        assertEquals(View.VISIBLE, costs.findViewById(R.id.llyt_dst).getVisibility());
        click(costs, R.id.btn_ok);
        assertEquals("请选择收款方!", toast());
        ((Spinner) costs.findViewById(R.id.spn_transfer_type)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("汇款方：", text(costs, R.id.tv_dst_name));
        // the counterpart comes back from the organisation picker (D-05)
        click(costs, R.id.tv_viewDstList);
        // The picker is started for a result. The test builds the `CorpModel` itself and returns
        // it under the `corp` extra.
        Intent picker = shadowOf(costs).getNextStartedActivityForResult().intent;
        CorpModel store = new CorpModel();
        store.id = "lk-0001";
        store.name = "嵩明冷库";
        shadowOf(costs).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("corp", store));
        assertEquals("嵩明冷库", text(costs, R.id.edt_dst));
        ((EditText) costs.findViewById(R.id.edt_price)).setText("500");
        click(costs, R.id.btn_ok);
        JsonObject item = sentItem();
        assertEquals("转账", item.get("tag").getAsString());
        assertEquals("汇款收入", item.get("name").getAsString());
        // Money received is recorded as a negative amount: 500 in goes out as -500 under tag 转账
        // and name 汇款收入. The picked store's id becomes `dst_guid`.
        assertEquals(-500, item.get("money").getAsInt());
        assertEquals("lk-0001", item.get("dst_guid").getAsString());
    }

    @Test
    public void historyListsExpensesAndRemittancesAndDeletes() throws Exception {
        // History opens on the expense tab, so its first query carries tag 杂费. The remark is shown
        // in brackets after 备注.
        MarketCostHistoryActivity history = tap(costs(), R.id.tv_viewHistory);
        View expense = row(listOf(history, R.id.lv_content, 1), 0);
        assertEquals("杂费", server.lastRequest("/mobapp/fin/kzhist/v1").json().get("tag").getAsString());
        assertEquals("卸货费", text(expense, R.id.tv_name));
        assertEquals("￥80", text(expense, R.id.tv_totalPrice));
        assertEquals("(备注：两车)", text(expense, R.id.tv_detailInfo));
        // The transfer tab queries again with tag 转账. The wait polls the last recorded request,
        // because the list reloads asynchronously.
        click(history, R.id.btn_transfer);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "转账".equals(server.lastRequest("/mobapp/fin/kzhist/v1").json().get("tag").getAsString());
            }
        });
        ListView list = listOf(history, R.id.lv_content, 1);
        View remittance = row(list, 0);
        assertEquals("收款方：嵩明冷库", text(remittance, R.id.tv_dst_name));
        assertEquals("￥3000", text(remittance, R.id.tv_totalPrice));
        // The confirmation names the record's kind. Only the positive button sends `kzdel`, with
        // the record's `recid` 9202 in `data[0]`, and the stored `fin_kz` collection then drops to
        // one record.
        remittance.findViewById(R.id.tv_delete).performClick();
        assertEquals("确定要删除转账(汇款支出)记录吗？", shadowOf(dialog()).getMessage().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForRequest("/mobapp/fin/kzdel/v1");
        assertEquals(9202, server.lastRequest("/mobapp/fin/kzdel/v1").json().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("recid").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "记录删除成功！".equals(toast());
            }
        });
        assertEquals(1, server.collection("fin_kz").size());
    }

    @Test
    public void adjustingTheBalanceSavesItAndShowsIt() throws Exception {
        final MarketCostMainActivity costs = costs();
        click(costs, R.id.tv_surplus);
        // The intent is only peeked, not consumed, so `next(costs)` can still return the started
        // activity. The intent is kept to deliver the result later.
        Intent opened = shadowOf(costs).peekNextStartedActivityForResult().intent;
        final MarketSurplusActivity surplus = next(costs);
        // The current balance 1234.50 is prefilled for editing.
        assertEquals("1234.50", text(surplus, R.id.edt_price));
        ((EditText) surplus.findViewById(R.id.edt_price)).setText("2000");
        click(surplus, R.id.btn_ok);
        waitForRequest("/mobapp/fin/jymod/v1");
        assertEquals(2000, server.lastRequest("/mobapp/fin/jymod/v1").json().get("money").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return surplus.isFinishing();
            }
        });
        // The result is not routed back automatically, so the test delivers the surplus screen's
        // result code itself. The main screen must then reload and show 2000.00.
        shadowOf(costs).receiveResult(opened, shadowOf(surplus).getResultCode(), null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "当前结余：￥2000.00".equals(text(costs, R.id.tv_surplus));
            }
        });
    }
}
