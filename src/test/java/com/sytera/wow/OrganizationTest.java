/*
 * Robolectric tests of the organisation directory and an organisation's detail screen, run against
 * the test base's server. Each test logs in and moves between screens by creating whichever
 * activity the previous one started. It polls until list and grid adapters have filled from the
 * server's replies, then checks both the rendered text and the JSON the app sent.
 */
package com.sytera.wow;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.CorpDetailActivity;
import com.sytera.wow.ui.activity.market.MarketSalesVegetableListActivity;
import com.sytera.wow.ui.activity.market.MarketVegetableListActivity;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D-01 the organisation directory, D-02 an organisation's detail (the logged-out branch: no screen reaches it without a login). */
public class OrganizationTest extends AppTestBase {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directorySearchesColdStoresByNameAndOpensOnesDetailWithItsSupply() throws Exception {
        // Logged in as lkboss, the directory is opened from the home tile labelled 冷库.
        Activity corps = MarketSupplyTest.openTile(StartTest.loginAs("lkboss", "123456"), "冷库");
        ListView list = ((PullToRefreshMultiStateListView) corps.findViewById(R.id.pullRefreshListView)).getRefreshableView();
        // Two rows before the search and one after show that typing into the search box alone,
        // with no submit click, brings a new list request.
        MarketSupplyTest.waitForRows(list, 2);
        ((EditText) corps.findViewById(R.id.edtSearch)).setText("嵩明");
        MarketSupplyTest.waitForRows(list, 1);
        // Both fields are read from the last list request, so they describe the filtered query,
        // not the first load.
        assertEquals("嵩明", server.lastRequest("/mobapp/org/list/v1").json().get("org_name").getAsString());
        assertEquals(2, server.lastRequest("/mobapp/org/list/v1").json().get("org_type").getAsInt());
        // Rows are only laid out once populateItems runs, so screenText would not see them before
        // this.
        shadowOf(list).populateItems();
        String screen = screenText(corps);
        assertTrue(screen, screen.contains("嵩明冷库采购部") && screen.contains("联系方式：0871-60000002"));

        // Passing the header count as the position taps the first data row, whatever headers the
        // pull-to-refresh list adds.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        CorpDetailActivity detail = next(corps);
        waitForText(detail, "王经理");
        final GridView supply = (GridView) detail.findViewById(R.id.gvVegetables);
        // The grid is polled for exactly four items, the same count the full list opened by
        // tv_viewMore must reach below.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return supply.getAdapter() != null && supply.getAdapter().getCount() == 4;
            }
        });
        shadowOf(supply).populateItems();
        screen = screenText(detail);
        assertTrue(screen, screen.contains("嵩明冷库") && screen.contains("云南省昆明市嵩明县嵩明县杨林镇") && screen.contains("萝卜"));

        detail.findViewById(R.id.tv_viewMore).performClick();
        MarketVegetableListActivity vegetables = next(detail);
        MarketSupplyTest.waitForRows((ListView) vegetables.findViewById(R.id.lv_content), 4);
    }

    @Test
    public void aDistributorsDetailPreviewsItsSalesSupply() throws Exception {
        Activity main = StartTest.loginAs("xsmgr", "123456");
        // The navigator opens the detail for distributor xs-0001 directly, with no list tap.
        InstanceContainer.instance().navigator().navigateToCorpDetail(main, "xs-0001", CorpType.Distributor);
        CorpDetailActivity detail = next(main);
        waitForText(detail, "0871-60000003");
        final GridView supply = (GridView) detail.findViewById(R.id.gvVegetables);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return supply.getAdapter() != null && supply.getAdapter().getCount() == 4;
            }
        });
        // A distributor's supply preview comes from the market statistics request, keyed by
        // xs_guid.
        assertEquals("xs-0001", server.lastRequest("/mobapp/market/stat/xsgh/v1").json().get("xs_guid").getAsString());
        detail.findViewById(R.id.tv_viewMore).performClick();
        // Only the class of the next started intent is checked; the sales list screen itself is
        // never created.
        assertEquals(MarketSalesVegetableListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
