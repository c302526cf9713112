/*
 * Drives the local purchase screen through Robolectric, logged in as xsmgr. openPurchase reaches
 * the screen and waits for its dictionary request. addLine fills one line by taking a vegetable
 * from the A-Z list the screen starts, then pressing add. The tests check the live totals, the
 * JSON sent on confirm, the refusal of a vegetable listed twice, and the history screen's totals
 * and deletion, reading requests and stored records from the shared server.
 */
package com.sytera.wow;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-10 local purchase, F-11 its history. */
public class MarketPurchaseTest extends MarketTestBase {

    /**
     * Opens the purchase screen from the dashboard tile and returns it once its dictionary list
     * request has reached the server, so the vegetable names are loaded before any line is added.
     */
    static Activity openPurchase() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_localPurchase).performClick();
        Activity purchase = next(market);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/sysman/dic/list/v1") != null;
            }
        });
        settle();
        return purchase;
    }

    /** Picks the vegetable from the A-Z list of the dictionary and adds a line of it. */
    static void addLine(Activity purchase, String vegname, String price, String amount) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        // This starts the A-Z list for a result, and pickName runs that list and hands the chosen
        // name back to this screen.
        purchase.findViewById(R.id.tv_viewMoreVegetable).performClick();
        pickName(purchase, vegname);
        ((EditText) purchase.findViewById(R.id.edt_price)).setText(price);
        ((EditText) purchase.findViewById(R.id.edt_amount)).setText(amount);
        purchase.findViewById(R.id.btn_purchase_add).performClick();
    }

    @Test
    public void purchaseOfTwoLinesIsTotalledAndSent() throws Exception {
        final Activity purchase = openPurchase();
        ((EditText) purchase.findViewById(R.id.edt_price)).setText("2.5");
        ((EditText) purchase.findViewById(R.id.edt_amount)).setText("4");
        // The sum follows the two fields as they are typed: 2.5 × 4 gives 10.00.
        assertEquals("合计：￥10.00", text(purchase, R.id.tv_sum));
        addLine(purchase, "白菜", "2.5", "4");
        addLine(purchase, "土豆", "1.5", "2");
        // Two lines give 4 + 2 = 6 boxes and 2.5 × 4 + 1.5 × 2 = 10 + 3 = 13 yuan.
        assertEquals("共6.00箱 合计￥13.00", text(purchase, R.id.tv_sumInfo));
        // Drains the earlier started activities so that the peek below only sees the screen that
        // btn_ok starts.
        while (shadowOf(purchase).getNextStartedActivity() != null) {
            // the vegetable lists started before
        }
        purchase.findViewById(R.id.btn_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(purchase).peekNextStartedActivity() != null;
            }
        });
        JsonArray lines = server.lastRequest("/mobapp/xserp/jhconfirm/v1").json().getAsJsonArray("vegdata");
        assertEquals(2, lines.size());
        JsonObject first = lines.get(0).getAsJsonObject();
        assertEquals("白菜", first.get("vegname").getAsString());
        // The first line's totalcost is its price times its amount, 2.5 × 4.
        assertEquals(10, first.get("totalcost").getAsDouble(), 0);
        assertTrue(screenText(next(purchase)).contains("本地进货处理成功！"));
    }

    @Test
    public void aVegetableAlreadyListedIsNotAddedTwice() throws Exception {
        Activity purchase = openPurchase();
        addLine(purchase, "白菜", "2.5", "4");
        addLine(purchase, "白菜", "3", "1");
        assertEquals("该品种蔬菜已经在进货列表中", ShadowToast.getTextOfLatestToast());
        // The list keeps only the first 白菜 line; the second add leaves the adapter at one row.
        assertEquals(1, ((ListView) purchase.findViewById(R.id.lv_content)).getAdapter().getCount());
    }

    @Test
    public void purchaseHistoryShowsEachNotesTotalsAndDeletesOne() throws Exception {
        // Seeds a note of 3 + 4.5 = 7.5 boxes costing 6 + 9 = 15 yuan, which the history row must
        // total.
        post("/mobapp/xserp/jhconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"vegdata\":["
                + "{\"vegname\":\"白菜\",\"amount\":3,\"unitcost\":2,\"totalcost\":6},"
                + "{\"vegname\":\"萝卜\",\"amount\":4.5,\"unitcost\":2,\"totalcost\":9}]}");
        Activity purchase = openPurchase();
        purchase.findViewById(R.id.tv_viewHistory).performClick();
        Activity history = next(purchase);
        ListView rows = historyRows(history);
        assertTrue(screenText(history).contains("共7.50箱 合计￥15.00"));
        // Counts the stored notes before the delete, so the check below holds however many notes
        // earlier tests left behind.
        int notes = server.collection("xs_jh").size();
        inFirstRow(rows, R.id.tv_delete).performClick();
        assertEquals("确定要删除本地进货记录吗？", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmAndWaitForToast();
        assertEquals("本地进货记录删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(notes - 1, server.collection("xs_jh").size());
    }
}
