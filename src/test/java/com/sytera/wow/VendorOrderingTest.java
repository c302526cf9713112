/*
 * Robolectric tests that drive the vendor ordering screens against a stub server and check two
 * things: the JSON each screen sends and the text it then shows. Vendors create orders, list them
 * and view their business per point of sale. The point-of-sale manager's two-tab screen lists
 * vendor orders by state and merges the unconfirmed ones into one order. The server is restarted
 * before every test, so the order states one test changes are seed values again in the next. Small
 * helpers log in and open a function, pick a dropdown entry, and reach a tab's fragment view;
 * rows, sent, next, screenText and waitFor are inherited.
 */
package com.sytera.wow;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.activity.ordering.VendorBizAtPOSActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderCreateActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderDetailsActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderingManageActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrdersOfPOSActivity;
import com.sytera.wow.ui.activity.ordering.VendorSettlementRecordsActivity;
import com.sytera.wow.ui.activity.ordering.VendorShipmentRecordsActivity;
import com.sytera.wow.ui.widget.DropdownButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G-01 to G-07: a vendor's orders and business at points of sale, and the point of sale's view of them. */
public class VendorOrderingTest extends OrderingTestBase {

    /** Each test starts from the seed: the orders one test writes or merges are not another's. */
    @Before
    public void freshServer() throws Exception {
        // The merge test sets seeded vendor orders to state 1, while the list tests expect them at
        // state 0, so this reset keeps the outcome independent of test order.
        restartServer();
    }

    /**
     * The row helpers work on a plain ListView, so the pull-to-refresh wrapper is unwrapped to its
     * inner list; an id naming another view type fails the cast.
     */
    static ListView pullList(Activity activity, int id) {
        return ((PullToRefreshMultiStateListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Opens the function with that name in the 我 tab, as the logged-in user. */
    static <T extends Activity> T fromMyTab(String account, String function) throws Exception {
        // Every seeded account shares this password; index 3 passed to tabFunctions selects the
        // fourth tab of the main screen.
        MainActivity main = StartTest.loginAs(account, "123456");
        return openFunction(main, tabFunctions(main, 3), function);
    }

    @Test
    public void vendorOrdersVegetablesAtAPointOfSale() throws Exception {
        final VendorOrderCreateActivity create = openTile("vendor", "小贩订货");
        ListView lv = rows((ListView) create.findViewById(R.id.listView), 2);
        // Before listing vegetables, the create screen asks yhenv for the vendor's point of sale,
        // and that request must carry xs-0001.
        assertEquals("xs-0001", server.lastRequest("/mobapp/xferp/yhenv/v1").json().get("xs_guid").getAsString());
        // Each tap adds one box: row 0 gets two and row 1 one, which gives the total checked
        // below.
        lv.getChildAt(0).findViewById(R.id.tvPlus).performClick();
        lv.getChildAt(0).findViewById(R.id.tvPlus).performClick();
        lv.getChildAt(1).findViewById(R.id.tvPlus).performClick();
        // 2 × 10 kg + 1 × 4 kg
        assertTrue(screenText(create), screenText(create).contains("合计：24.00公斤(3.00箱)"));
        create.findViewById(R.id.btnSubmit).performClick();
        JsonObject body = sent("/mobapp/xferp/yhadd/v1");
        assertEquals("u-vendor", body.get("usr_guid").getAsString());
        // vegdata holds one entry per vegetable chosen, not one per tap, so three taps on two rows
        // give 2.
        assertEquals(2, body.getAsJsonArray("vegdata").size());
        // The activity closes only after the server answers the submit, so the test polls instead
        // of checking at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
    }

    @Test
    public void orderWithoutVegetablesIsRefused() throws Exception {
        VendorOrderCreateActivity create = openTile("vendor", "小贩订货");
        rows((ListView) create.findViewById(R.id.listView), 2);
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("没有选择蔬菜", ShadowToast.getTextOfLatestToast());
        // No yhadd request is recorded, so the empty-order check runs before anything goes over
        // the network.
        assertEquals(null, server.lastRequest("/mobapp/xferp/yhadd/v1"));
    }

    @Test
    public void vendorSeesHisOrdersAndTheirDetails() throws Exception {
        VendorOrdersOfPOSActivity orders = fromMyTab("vendor", "小贩订货管理");
        // filter_mode 0 and state 0 ask for this vendor's unconfirmed orders, and the seed holds
        // one.
        ListView lv = rows(pullList(orders, R.id.pullRefreshListView), 1);
        JsonObject request = server.lastRequest("/mobapp/xferp/yhhist/v1").json();
        assertEquals(0, request.get("filter_mode").getAsInt());
        assertEquals(0, request.get("state").getAsInt());
        assertTrue(screenText(orders).contains("未确认"));
        tapRow(lv, 0);
        VendorOrderDetailsActivity details = next(orders);
        // populateItems makes the shadow ListView build its row views, so screenText can read the
        // order lines.
        shadowOf((ListView) details.findViewById(R.id.listView)).populateItems();
        String screen = screenText(details);
        assertTrue(screen, screen.contains("手机：13800000008"));
        assertTrue(screen, screen.contains("20.00公斤(2.00箱)"));
    }
    /** Opens the dropdown and picks the entry with that label, as a user's two taps do. */
    static void pick(DropdownButton button, String label) {
        // The first click opens the popup; its list is populated so that getChildAt returns row
        // views.
        click(button);
        ListView list = (ListView) button.getPopupWindow().getContentView().findViewById(R.id.listView);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every entry whose label matches is clicked; when none matches, nothing happens here
            // and the caller's next assertion fails.
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }

    @Test
    public void vendorSeesHisBusinessAtEachPointOfSale() throws Exception {
        VendorBizAtPOSActivity biz = fromMyTab("vendor", "业务管理");
        // One row per point of sale where the vendor does business; the seed has two.
        ListView lv = rows((ListView) biz.findViewById(R.id.listView), 2);
        String screen = screenText(biz);
        // 昆明: debt 350.5, credit 2000 / warning 1500, last payment 120, 2 open orders; 曲靖 second
        assertTrue(screen, screen.contains("昆明销售点\n2\n350.50\n120.00\n2000.00\n1500.00"));
        // Comparing indexOf values checks that 曲靖 is listed below 昆明; if 曲靖 is missing, indexOf
        // returns -1 and the check fails.
        assertTrue(screen, screen.indexOf("曲靖销售点\n0\n0.00\n80.00") > screen.indexOf("昆明销售点"));
        assertEquals("u-vendor", server.lastRequest("/mobapp/xferp/xs/reginfo/v1").json().get("usr_guid").getAsString());
        // Row 1 is 曲靖, so the settlement records are requested for xs-0002.
        click(row(lv, 1).findViewById(R.id.tvSettlement));
        VendorSettlementRecordsActivity settlements = next(biz);
        ListView records = rows(pullList(settlements, R.id.pullRefreshListView), 1);
        JsonObject sent = server.lastRequest("/mobapp/xferp/xs/jshist/v1").json();
        assertEquals("xs-0002", sent.get("xs_guid").getAsString());
        assertEquals("u-vendor", sent.get("usr_guid").getAsString());
        // The pull-to-refresh list adds header and footer views to its adapter, so they are
        // subtracted to count only data rows.
        assertEquals(1, records.getAdapter().getCount() - records.getHeaderViewsCount() - records.getFooterViewsCount());
        screen = screenText(settlements);
        // The record's 80.00 matches the last payment shown for 曲靖 on the business screen.
        assertTrue(screen, screen.contains("抹帐金额\n今天\n") && screen.contains("2016-04-20 10:00:00\n80.00\n0.00"));
    }
    @Test
    public void shipmentRecordsFollowTheStateFilter() throws Exception {
        VendorBizAtPOSActivity biz = fromMyTab("vendor", "业务管理");
        ListView lv = rows((ListView) biz.findViewById(R.id.listView), 2);
        // Row 0 is 昆明, so its shipments are asked for with org_guid xs-0001.
        click(row(lv, 0).findViewById(R.id.tvShipment));
        final VendorShipmentRecordsActivity shipments = next(biz);
        final ListView records = rows(pullList(shipments, R.id.pullRefreshListView), 1);
        JsonObject sent = server.lastRequest("/mobapp/xferp/xs/xshist/v1").json();
        assertEquals("xs-0001", sent.get("org_guid").getAsString());
        // The shipment screen opens filtered to state 2, which shows the settled shipment.
        assertEquals(2, sent.get("state").getAsInt());
        String screen = screenText(shipments);
        // only the settled shipment, its lines under the header cells
        assertTrue(screen, screen.contains("2016-05-02 09:00:00\n已结算\n品名\n单价\n数量\n小计\n白菜\n2.00\n20.00\n40.00"));
        // The totals add up, 20.00 prepaid + 44.00 settled + 0.00 written off = 64.00, and no
        // ordered-only shipment appears under this filter.
        assertTrue(screen, screen.contains("合计:64.00\n预付:20.00 已结:44.00 抹帐:0.00") && !screen.contains("已下单\n"));
        // Clearing lets sent read the request made by the new filter, not the first load.
        server.clearRequests();
        pick((DropdownButton) shipments.findViewById(R.id.ddbState), "所有状态");
        // 所有状态 drops the state field from the request instead of sending some value for it.
        assertEquals(false, sent("/mobapp/xferp/xs/xshist/v1").has("state"));
        waitForText(shipments, "合计:30.00");
        assertTrue(screenText(shipments).contains("所有状态\n"));
    }
    /** 小贩订货 on the sales dashboard of the point-of-sale manager: its two tabs. */
    static VendorOrderingManageActivity manage() throws Exception {
        // xsmgr is the point-of-sale manager; the dashboard tile starts the manage screen.
        return click(openMarketMain("xsmgr"), R.id.llyt_main_vendordering);
    }

    /** The root view of a tab's fragment (both tabs hold a pullRefreshListView). */
    static View page(VendorOrderingManageActivity manage, int tab) {
        // getView is null for a fragment whose view has not been created yet.
        return ((FragmentPagerAdapter) ((ViewPager) manage.findViewById(R.id.viewPager)).getAdapter()).getItem(tab).getView();
    }

    @Test
    public void pointOfSaleSeesItsVendorsOrdersByState() throws Exception {
        VendorOrderingManageActivity manage = manage();
        TabLayout tabs = (TabLayout) manage.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("订货记录", tabs.getTabAt(0).getText());
        assertEquals("订货合并", tabs.getTabAt(1).getText());
        View orders = page(manage, 0);
        // Both seeded vendors' unconfirmed orders for xs-0001 are listed.
        ListView lv = rows(((PullToRefreshMultiStateListView) orders.findViewById(R.id.pullRefreshListView)).getRefreshableView(), 2);
        JsonObject sent = server.lastRequest("/mobapp/xferp/yhhist/v1").json();
        assertEquals("xs-0001", sent.get("xs_guid").getAsString());
        assertEquals(0, sent.get("state").getAsInt());
        // both vendors' unconfirmed orders, the newest first
        assertEquals("卖菜老李", ((TextView) row(lv, 0).findViewById(R.id.tv1)).getText().toString());
        // The second row is the vendor's seeded order of 24 kg in 3 boxes.
        assertEquals("合计：24.00公斤(3.00箱)", ((TextView) row(lv, 1).findViewById(R.id.tv3)).getText().toString());
        server.clearRequests();
        pick((DropdownButton) orders.findViewById(R.id.ddbState), "已确定");
        // 已确定 in the dropdown is sent as state 1.
        assertEquals(1, sent("/mobapp/xferp/yhhist/v1").get("state").getAsInt());
        // The list reloads asynchronously, so the test waits until its first row shows the
        // confirmed state.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已确认".equals(((TextView) row(lv, 0).findViewById(R.id.tv4)).getText().toString());
            }
        });
        tapRow(lv, 0);
        // The confirmed order opened from the first row holds 1 box of 10 kg.
        assertTrue(screenText(next(manage)).contains("10.00公斤(1.00箱)"));

        // recreated by the system, the list still asks for this point of sale's orders
        ActivityController<VendorOrderingManageActivity> again =
                Robolectric.buildActivity(VendorOrderingManageActivity.class, manage.getIntent()).setup();
        // The new activity's own first load is awaited and then cleared, so the assertion below
        // reads only the request made after recreate.
        sent("/mobapp/xferp/yhhist/v1");
        server.clearRequests();
        // recreate destroys and rebuilds the activity from saved state, so the point-of-sale id
        // must survive in the intent or saved state.
        again.recreate();
        assertEquals("xs-0001", sent("/mobapp/xferp/yhhist/v1").get("xs_guid").getAsString());
    }
    @Test
    public void pointOfSaleMergesUnconfirmedVendorOrdersIntoOneOrder() throws Exception {
        VendorOrderingManageActivity manage = manage();
        View merge = page(manage, 1);
        final ListView lv = rows(((PullToRefreshMultiStateListView) merge.findViewById(R.id.pullRefreshListView)).getRefreshableView(), 2);
        // 白菜: 2 boxes of 购货小贩 and 3 of 卖菜老李 at 10 kg; 萝卜: 1 box at 4 kg
        assertEquals("合计：54.00公斤(6.00箱)", ((TextView) merge.findViewById(R.id.tvTotal)).getText().toString());
        String screen = screenText(manage);
        assertTrue(screen, screen.contains("白菜\n50.00公斤(5.00箱)") && screen.contains("萝卜\n4.00公斤(1.00箱)"));
        // One line per merged vendor order: 卖菜老李's 3 boxes of 白菜 make 30 kg.
        assertTrue(screen, screen.contains("卖菜老李\n30.00公斤(3.00箱)\n2016-05-03 07:00:00"));
        click(merge.findViewById(R.id.btnSubmit));
        // The merged order goes to the xserp endpoint; xfyhdata lists the two vendor orders it
        // merges.
        JsonObject order = sent("/mobapp/xserp/yhadd/v1");
        assertEquals("xs-0001", order.get("xs_guid").getAsString());
        assertEquals(2, order.getAsJsonArray("xfyhdata").size());
        for (com.google.gson.JsonElement veg : order.getAsJsonArray("vegdata")) {
            JsonObject v = veg.getAsJsonObject();
            boolean cabbage = "白菜".equals(v.get("vegname").getAsString());
            // Each vegetable is sent once with its summed boxes and gross weight: 白菜 5 boxes and
            // 50.0 kg, 萝卜 1 box and 4.0 kg.
            assertEquals(cabbage ? 5 : 1, v.get("amount").getAsInt());
            assertEquals(cabbage ? 50.0 : 4.0, v.get("roughweight").getAsDouble(), 0.001);
        }
        // After submitting, the button stays disabled, which stops a second merge of the same
        // orders.
        assertFalse(merge.findViewById(R.id.btnSubmit).isEnabled());
        // the merged orders are confirmed: none of them is left to merge again
        assertEquals(1, server.collection("vendor_orders").get(0).get("state").getAsInt());
        assertEquals(1, server.collection("vendor_orders").get(2).get("state").getAsInt());
    }

    @Test
    public void mergeBeforeTheOrdersLoadedIsRefused() throws Exception {
        // The market screen is opened while the server still runs so the login succeeds; stopping
        // it afterwards makes the manage screen's loads fail.
        MarketMainActivity market = openMarketMain("xsmgr");
        server.stop();
        VendorOrderingManageActivity manage = click(market, R.id.llyt_main_vendordering);
        View merge = page(manage, 1);
        // Either toast is accepted, since either of the screen's loads may fail first.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "加载小贩订货数据失败".equals(ShadowToast.getTextOfLatestToast())
                        || "获取数据失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        settle();
        click(merge.findViewById(R.id.btnSubmit));
        // With no orders loaded, submit only shows this toast and the button stays enabled.
        assertEquals("信息缺失，请重新进入此页面再试", ShadowToast.getTextOfLatestToast());
        assertTrue(merge.findViewById(R.id.btnSubmit).isEnabled());
    }
}
