/*
 * Covers the goods-order flow across two roles: xsmgr creates, deletes and resubmits orders, and
 * lkboss accepts, refuses, distributes and queries them. The helpers chain screens: bossOrders and
 * posOrders reach an order list, open finds an order by recid and taps its row, and detail waits
 * for the bottom bar. distribute and plus set up the allocation screen and its nested per-store
 * list. Each test reads the JSON body the screen sent, then the toast or finish screen that
 * follows the reply, so the order ids 101 to 107 must match records the server already holds.
 */
package com.sytera.wow;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.ui.activity.market.MarketFinishActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsDetailActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsModifyActivity;
import com.sytera.wow.ui.activity.market.MarketDistributeOrderGoodsDetailActivity;
import com.sytera.wow.ui.activity.market.MarketViewDistributeNotesActivity;
import com.sytera.wow.ui.activity.market.OrderGoodsDistributeActivity;
import com.sytera.wow.ui.activity.market.OrderGoodsDistributeConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-29 to F-34: ordering goods, the orders, their detail, modification and distribution. */
public class OrderGoodsTest extends OrderingTestBase {

    /**
     * Unwraps the pull-to-refresh widget with that id to its inner ListView.
     */
    static ListView list(Activity activity, int id) {
        return ((PullToRefreshMultiStateListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The boss's list of pending orders (function 210). */
    static MarketOrderGoodsHistoryActivity bossOrders() throws Exception {
        return openTile("lkboss", "销售点订货管理");
    }

    /** A point-of-sale manager's orders in one state, through 订货 and its shortcut. */
    static MarketOrderGoodsHistoryActivity posOrders(int shortcut) throws Exception {
        // Opens 订货 from the dashboard, then the shortcut picks the order state the list shows.
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        return click(order, shortcut);
    }

    /** Taps the order with that recid in a history list once it shows, and returns its screen. */
    static <T extends Activity> T open(Activity history, final int recid) throws Exception {
        // The wait ends only once an order with that recid is in the adapter, not just once any
        // row has loaded.
        final ListView lv = list(history, R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return position(lv, recid) >= 0;
            }
        });
        shadowOf(lv).populateItems();
        // position gives the index among data rows, skipping header views.
        tapRow(lv, position(lv, recid));
        return next(history);
    }

    static int position(ListView lv, int recid) {
        // Stops at once when there is no adapter, returning -1. Items that are not OrderGoodsModel
        // are skipped.
        for (int i = lv.getHeaderViewsCount(); lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof OrderGoodsModel && ((OrderGoodsModel) item).recid == recid) {
                return i - lv.getHeaderViewsCount();
            }
        }
        return -1;
    }

    static MarketOrderGoodsDetailActivity detail(Activity history, int recid) throws Exception {
        final MarketOrderGoodsDetailActivity detail = open(history, recid);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bottom bar becomes visible only after the order has loaded, so the
                // visibility checks on its buttons run on final state.
                return detail.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE;
            }
        });
        return detail;
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderGoodsCountsBoxesAndWeightAndSubmitsTheOrder() throws Exception {
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        ListView lv = rows(list(order, R.id.lv_content), 2);
        // Confirm stays disabled while every amount is zero.
        assertFalse(order.findViewById(R.id.btn_ok).isEnabled());
        // Two taps on the first vegetable and one on the second give the three pieces checked
        // below.
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        row(lv, 1).findViewById(R.id.tv_plus_amount).performClick();
        // 2 × 2.5 + 1 × 4.0
        assertTrue(screenText(order).contains("合计：3件 9.00公斤"));
        assertTrue(order.findViewById(R.id.btn_ok).isEnabled());

        MarketOrderGoodsConfirmActivity confirm = click(order, R.id.btn_ok);
        assertTrue(screenText(confirm).contains("合计：3件 9.00公斤"));
        confirm.findViewById(R.id.btn_ok).performClick();
        // The order is sent with the point's guid and one vegdata entry per vegetable with a
        // non-zero amount.
        JsonObject body = sent("/mobapp/xserp/yhadd/v1");
        assertEquals("xs-0001", body.get("xs_guid").getAsString());
        assertEquals(2, body.getAsJsonArray("vegdata").size());
        assertEquals("白菜", body.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("vegname").getAsString());
        // The finish screen opens only after the server replies, hence waitNext instead of next.
        MarketFinishActivity finish = waitNext(confirm);
        assertTrue(screenText(finish).contains("提交订货申请成功！"));
    }

    @Test
    public void orderGoodsStaysDisabledWhenTheAmountGoesBackToZero() throws Exception {
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        ListView lv = rows(list(order, R.id.lv_content), 2);
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        assertTrue(order.findViewById(R.id.btn_ok).isEnabled());
        // Bringing the only ordered amount back to zero must disable confirm again.
        row(lv, 0).findViewById(R.id.tv_subtract_amount).performClick();
        assertFalse(order.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void bossListsPendingOrdersAndAcceptsOne() throws Exception {
        MarketOrderGoodsHistoryActivity history = bossOrders();
        assertTrue(screenText(history).contains("销售点订货管理"));
        MarketOrderGoodsDetailActivity detail = detail(history, 101);
        // The boss's list asks yhhist for state 0, the pending orders.
        assertEquals(0, server.lastRequest("/mobapp/xserp/yhhist/v1").json().get("state").getAsInt());
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("昆明销售点"));
        assertTrue(screen, screen.contains("合计：5件 15.50公斤"));
        // For a pending order the boss sees accept but not delete.
        assertTrue(shown(detail, R.id.tv_accept));
        assertFalse(shown(detail, R.id.tv_delete));

        detail.findViewById(R.id.tv_accept).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        assertEquals(101, body.get("recid").getAsInt());
        // Accepting sends state 1, and each line's approved amount as shown, here 3.
        assertEquals(1, body.get("state").getAsInt());
        assertEquals(3, body.getAsJsonArray("vegdata_mod").get(0).getAsJsonObject().get("approved").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "确认订货记录成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void posManagerDeletesHisPendingOrderAfterConfirming() throws Exception {
        MarketOrderGoodsHistoryActivity history = posOrders(R.id.llyt_waitting);
        assertTrue(screenText(history).contains("待审批订货记录"));
        MarketOrderGoodsDetailActivity detail = detail(history, 104);
        // The manager who placed the order sees delete, not accept.
        assertTrue(shown(detail, R.id.tv_delete));
        assertFalse(shown(detail, R.id.tv_accept));

        detail.findViewById(R.id.tv_delete).performClick();
        // The delete waits for this confirm dialog; yhdel is sent only after its positive button.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(104, sent("/mobapp/xserp/yhdel/v1").get("recid").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除订货记录成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void bossRefusesAPendingOrderWithChangedAmounts() throws Exception {
        MarketOrderGoodsDetailActivity detail = detail(bossOrders(), 105);
        MarketOrderGoodsModifyActivity modify = click(detail, R.id.tv_edit);
        // Confirm stays disabled until an amount differs from the order.
        assertFalse(modify.findViewById(R.id.btn_ok).isEnabled());
        ListView lv = (ListView) modify.findViewById(R.id.lv_content);
        shadowOf(lv).populateItems();
        lv.getChildAt(0).findViewById(R.id.tv_subtract_amount).performClick();
        assertTrue(modify.findViewById(R.id.btn_ok).isEnabled());
        modify.findViewById(R.id.btn_ok).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        assertEquals(105, body.get("recid").getAsInt());
        // A changed amount turns the order into a refusal with state -1; one tap of minus leaves 4
        // approved.
        assertEquals(-1, body.get("state").getAsInt());
        assertEquals(4, body.getAsJsonArray("vegdata_mod").get(0).getAsJsonObject().get("approved").getAsInt());
        MarketFinishActivity finish = waitNext(modify);
        assertTrue(screenText(finish).contains("更新订货记录成功！"));
    }

    @Test
    public void posManagerResubmitsARefusedOrder() throws Exception {
        MarketOrderGoodsDetailActivity detail = detail(posOrders(R.id.llyt_refused), 106);
        // A refused order can no longer be deleted, only edited.
        assertFalse(shown(detail, R.id.tv_delete));
        MarketOrderGoodsModifyActivity modify = click(detail, R.id.tv_edit);
        ListView lv = (ListView) modify.findViewById(R.id.lv_content);
        shadowOf(lv).populateItems();
        assertTrue(screenText(modify).contains("确认数："));
        lv.getChildAt(0).findViewById(R.id.tv_plus_amount).performClick();
        modify.findViewById(R.id.btn_ok).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        // Resubmitting sends state 0, back to pending, with the raised amount of 5.
        assertEquals(0, body.get("state").getAsInt());
        assertEquals(5, body.getAsJsonArray("vegdata_mod").get(0).getAsJsonObject().get("amount").getAsInt());
    }

    /** The boss's distribution screen of the accepted order (6 boxes of 白菜), cold stores loaded. */
    static OrderGoodsDistributeActivity distribute(int recid) throws Exception {
        // The boss's list is filtered to finished orders once its first load has shown a row, so
        // the filter replaces a settled list.
        MarketOrderGoodsHistoryActivity history = bossOrders();
        rows(list(history, R.id.listView), 1);
        history.findViewById(R.id.llyt_finished).performClick();
        MarketOrderGoodsDetailActivity detail = detail(history, recid);
        // An accepted order offers distribute instead of accept.
        assertTrue(shown(detail, R.id.tv_distribute));
        assertFalse(shown(detail, R.id.tv_accept));
        OrderGoodsDistributeActivity distribute = click(detail, R.id.tv_distribute);
        // Waits for the one vegetable row, then for one cold-store row in the list nested inside
        // that row.
        ListView stores = rows(((ListView) rows((ListView) distribute.findViewById(R.id.listView), 1)
                .getChildAt(0).findViewById(R.id.listView)), 1);
        assertTrue(screenText(distribute).contains("嵩明冷库"));
        return distribute;
    }

    /** Taps + on the first cold store of the first vegetable. */
    static void plus(OrderGoodsDistributeActivity distribute, int times) {
        // Each vegetable row holds its own list of cold stores. This takes the first row's list,
        // and the loop below taps the first store.
        ListView stores = (ListView) ((ListView) distribute.findViewById(R.id.listView))
                .getChildAt(0).findViewById(R.id.listView);
        for (int i = 0; i < times; i++) {
            stores.getChildAt(0).findViewById(R.id.tvPlus).performClick();
        }
    }

    @Test
    public void bossDistributesAnAcceptedOrderToAColdStore() throws Exception {
        OrderGoodsDistributeActivity distribute = distribute(102);
        plus(distribute, 6);
        // Six boxes out of six ordered weigh 12 kg, so 2 kg a box.
        assertTrue(screenText(distribute).contains("6.00/6.00箱 (12.00公斤)"));
        OrderGoodsDistributeConfirmActivity confirm = click(distribute, R.id.btnSubmit);
        // Both the outer list and the nested store list of its first row are laid out, so the
        // store's line is in the text read.
        shadowOf((ListView) confirm.findViewById(R.id.listView)).populateItems();
        shadowOf((ListView) ((ListView) confirm.findViewById(R.id.listView)).getChildAt(0)
                .findViewById(R.id.listView)).populateItems();
        assertTrue(screenText(confirm).contains("6.00箱 (12.00公斤)"));

        confirm.findViewById(R.id.btnSubmit).performClick();
        // The allocation goes out with the order's recid and one entry per cold store holding its
        // vegetables' amounts.
        JsonObject body = sent("/mobapp/lberp/yh/lk_assign/v1");
        assertEquals(102, body.get("yh_recid").getAsInt());
        JsonObject store = body.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("lk-0001", store.get("lk_guid").getAsString());
        assertEquals(6, store.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("amount").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "分配完成".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Once allocation finishes, the confirm screen sets result code 1 for the screen that
        // opened it.
        assertEquals(1, shadowOf(confirm).getResultCode());
    }

    @Test
    public void distributingNothingOrTooLittleIsPointedOut() throws Exception {
        OrderGoodsDistributeActivity distribute = distribute(107);
        // Submitting with nothing allocated only raises a toast.
        distribute.findViewById(R.id.btnSubmit).performClick();
        assertEquals("分配数量为空", ShadowToast.getTextOfLatestToast());
        plus(distribute, 2);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        distribute.findViewById(R.id.btnSubmit).performClick();
        // Two boxes short of the order raise a mismatch dialog instead of a toast, and no confirm
        // screen is started.
        assertTrue(dialogMessage().startsWith("分配数与订货数不符合"));
        assertEquals(null, shadowOf(distribute).getNextStartedActivity());
    }

    @Test
    public void distributionQueryListsTheColdStoresAllocations() throws Exception {
        MarketViewDistributeNotesActivity notes = openTile("lkboss", "订货分配查询");
        rows(list(notes, R.id.lv_content), 1);
        // The query asks assginhist for the guid of lkboss's cold store.
        assertEquals("lk-0001", server.lastRequest("/mobapp/lkerp/yh/assginhist/v1").json().get("lk_guid").getAsString());
        String screen = screenText(notes);
        assertTrue(screen, screen.contains("（订货销售点：昆明销售点）"));
        assertTrue(screen, screen.contains("分配人：冷库老板"));
    }

    @Test
    public void distributedOrderOpensItsAllocationDetail() throws Exception {
        MarketOrderGoodsHistoryActivity history = bossOrders();
        rows(list(history, R.id.listView), 1);
        history.findViewById(R.id.llyt_distributed).performClick();
        // Uses open, not detail, because this screen is the allocation detail and waiting on its
        // text below replaces waiting on a bottom bar.
        MarketDistributeOrderGoodsDetailActivity detail = open(history, 103);
        waitForText(detail, "分配人：冷库老板");
        shadowOf((ListView) detail.findViewById(R.id.lv_content)).populateItems();
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("订货人：销售点负责人"));
        assertTrue(screen, screen.contains("合计：4件 16.00公斤"));
        assertTrue(screen, screen.contains("嵩明冷库"));
    }
}
