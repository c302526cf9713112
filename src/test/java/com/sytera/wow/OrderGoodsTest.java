package com.sytera.wow;

import android.app.Activity;
import android.content.DialogInterface;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-29 to F-34: ordering goods, the orders, their detail, modification and distribution. */
public class OrderGoodsTest extends OrderingTestBase {

    static ListView list(Activity activity, int id) {
        return ((PullToRefreshMultiStateListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The boss's list of pending orders (function 210). */
    static MarketOrderGoodsHistoryActivity bossOrders() throws Exception {
        return openTile("lkboss", "销售点订货管理");
    }

    /** A point-of-sale manager's orders in one state, through 订货 and its shortcut. */
    static MarketOrderGoodsHistoryActivity posOrders(int shortcut) throws Exception {
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        return click(order, shortcut);
    }

    /** Taps the order with that recid in a history list and returns its detail, loaded. */
    static <T extends Activity> T open(Activity history, int recid) throws Exception {
        ListView lv = rows(list(history, R.id.listView), 1);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof OrderGoodsModel && ((OrderGoodsModel) item).recid == recid) {
                tapRow(lv, i - lv.getHeaderViewsCount());
                return next(history);
            }
        }
        throw new AssertionError("no order " + recid);
    }

    static MarketOrderGoodsDetailActivity detail(Activity history, int recid) throws Exception {
        final MarketOrderGoodsDetailActivity detail = open(history, recid);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE;
            }
        });
        return detail;
    }

    static JsonObject sent(final String path) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest(path) != null;
            }
        });
        return server.lastRequest(path).json();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void orderGoodsCountsBoxesAndWeightAndSubmitsTheOrder() throws Exception {
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        ListView lv = rows(list(order, R.id.lv_content), 2);
        assertFalse(order.findViewById(R.id.btn_ok).isEnabled());
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        row(lv, 1).findViewById(R.id.tv_plus_amount).performClick();
        // 2 × 2.5 + 1 × 4.0
        assertTrue(screenText(order).contains("合计：3件 9.00公斤"));
        assertTrue(order.findViewById(R.id.btn_ok).isEnabled());

        MarketOrderGoodsConfirmActivity confirm = click(order, R.id.btn_ok);
        assertTrue(screenText(confirm).contains("合计：3件 9.00公斤"));
        confirm.findViewById(R.id.btn_ok).performClick();
        JsonObject body = sent("/mobapp/xserp/yhadd/v1");
        assertEquals("xs-0001", body.get("xs_guid").getAsString());
        assertEquals(2, body.getAsJsonArray("vegdata").size());
        assertEquals("白菜", body.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("vegname").getAsString());
        MarketFinishActivity finish = next(confirm);
        assertTrue(screenText(finish).contains("提交订货申请成功！"));
    }

    @Test
    public void orderGoodsStaysDisabledWhenTheAmountGoesBackToZero() throws Exception {
        MarketOrderGoodsActivity order = click(openMarketMain("xsmgr"), R.id.llyt_main_order);
        ListView lv = rows(list(order, R.id.lv_content), 2);
        row(lv, 0).findViewById(R.id.tv_plus_amount).performClick();
        assertTrue(order.findViewById(R.id.btn_ok).isEnabled());
        row(lv, 0).findViewById(R.id.tv_subtract_amount).performClick();
        assertFalse(order.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void bossListsPendingOrdersAndAcceptsOne() throws Exception {
        MarketOrderGoodsHistoryActivity history = bossOrders();
        assertTrue(screenText(history).contains("销售点订货管理"));
        MarketOrderGoodsDetailActivity detail = detail(history, 101);
        assertEquals(0, server.lastRequest("/mobapp/xserp/yhhist/v1").json().get("state").getAsInt());
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("昆明销售点"));
        assertTrue(screen, screen.contains("合计：5件 15.50公斤"));
        assertTrue(shown(detail, R.id.tv_accept));
        assertFalse(shown(detail, R.id.tv_delete));

        detail.findViewById(R.id.tv_accept).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        assertEquals(101, body.get("recid").getAsInt());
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
        assertTrue(shown(detail, R.id.tv_delete));
        assertFalse(shown(detail, R.id.tv_accept));

        detail.findViewById(R.id.tv_delete).performClick();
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
        assertFalse(modify.findViewById(R.id.btn_ok).isEnabled());
        ListView lv = (ListView) modify.findViewById(R.id.lv_content);
        shadowOf(lv).populateItems();
        lv.getChildAt(0).findViewById(R.id.tv_subtract_amount).performClick();
        assertTrue(modify.findViewById(R.id.btn_ok).isEnabled());
        modify.findViewById(R.id.btn_ok).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        assertEquals(105, body.get("recid").getAsInt());
        assertEquals(-1, body.get("state").getAsInt());
        assertEquals(4, body.getAsJsonArray("vegdata_mod").get(0).getAsJsonObject().get("approved").getAsInt());
        MarketFinishActivity finish = next(modify);
        assertTrue(screenText(finish).contains("更新订货记录成功！"));
    }

    @Test
    public void posManagerResubmitsARefusedOrder() throws Exception {
        MarketOrderGoodsDetailActivity detail = detail(posOrders(R.id.llyt_refused), 106);
        assertFalse(shown(detail, R.id.tv_delete));
        MarketOrderGoodsModifyActivity modify = click(detail, R.id.tv_edit);
        ListView lv = (ListView) modify.findViewById(R.id.lv_content);
        shadowOf(lv).populateItems();
        assertTrue(screenText(modify).contains("确认数："));
        lv.getChildAt(0).findViewById(R.id.tv_plus_amount).performClick();
        modify.findViewById(R.id.btn_ok).performClick();
        JsonObject body = sent("/mobapp/xserp/yhmod/v1");
        assertEquals(0, body.get("state").getAsInt());
        assertEquals(5, body.getAsJsonArray("vegdata_mod").get(0).getAsJsonObject().get("amount").getAsInt());
    }
}
