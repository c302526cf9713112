/*
 * Tests the supply queries: the cold-storage one for lkboss and the point-of-sale one for xsmgr.
 * Each test opens the home tile, waits for an exact count of data rows, and narrows the list with
 * pick. pick opens a header's popup, waits for its rows, and clicks the one with the given text.
 * The test then checks the filter sent to the server, the text on screen, and the vegetable list
 * that a row's button opens. The @After hook idles the main looper between tests, because clicks
 * depend on it.
 */
package com.sytera.wow;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.activity.market.MarketSalesVegetableListActivity;
import com.sytera.wow.ui.activity.market.MarketVegetableListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C-03 cold-storage supply, C-04 point-of-sale supply, each with a supplier's vegetables. */
public class MarketSupplyTest extends AppTestBase {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home tile of that name and returns the screen it opens. */
    static ListView rows(Activity activity) {
        // Returns the inner ListView of the pull-to-refresh widget, whose adapter also counts
        // header and footer views.
        return ((PullToRefreshMultiStateListView) activity.findViewById(R.id.lv_content)).getRefreshableView();
    }

    /**
     * Waits until the data rows, without header and footer views, equal count exactly. So a wait
     * for 1 after 5 ends only once the filtered reply has replaced the list, and a count of 0
     * works once an adapter is set.
     */
    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
    }

    /** Opens the popup behind that header and clicks the row showing the text. */
    static void pick(Activity activity, int header, int list, String text) throws Exception {
        activity.findViewById(header).performClick();
        // The popup is taken as the latest one the application has shown, which is the one the
        // header click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final AbsListView rows = (AbsListView) popup.getContentView().findViewById(list);
        // the popup's rows come with the screen's own requests
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
            }
        });
        // Lays out the rows so that they exist as child views to scan. Only rows that get laid out
        // are searched.
        shadowOf(rows).populateItems();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Grid cells show their text in R.id.textView, and list rows show it in R.id.tv_name.
            TextView row = (TextView) rows.getChildAt(i).findViewById(list == R.id.gridView ? R.id.textView : R.id.tv_name);
            if (row.getText().toString().equals(text)) {
                // Grid cells are clicked on the text view itself. List rows go through the list's
                // item click at child index i.
                if (list == R.id.gridView) {
                    row.performClick();
                } else {
                    shadowOf(rows).performItemClick(i);
                }
                return;
            }
        }
        // Reached when no laid-out row shows the text, so a misspelt name fails here instead of
        // waiting on a filter that never runs.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void coldStorageSupplyFiltersByStoreAndShowsTheStoresVegetables() throws Exception {
        Activity supply = openTile(StartTest.loginAs("lkboss", "123456"), "冷库供货");
        ListView list = rows(supply);
        // The unfiltered cold-storage query returns five suppliers.
        waitForRows(list, 5);
        shadowOf(list).populateItems();
        String screen = screenText(supply);
        assertTrue(screen, screen.contains("冷库供货查询") && screen.contains("嵩明冷库(云滇蔬菜公司)") && screen.contains("少量"));

        pick(supply, R.id.tv_market, R.id.pop_listview_left, "昆明晋宁市场 陆良冷库");
        waitForRows(list, 1);
        // Choosing 陆良冷库 sends that store's guid to the lkgh query, and the header then shows the
        // store with ∨.
        assertEquals("lk-0002", server.lastRequest("/mobapp/market/stat/lkgh/v1").json().get("lk_guid").getAsString());
        shadowOf(list).populateItems();
        screen = screenText(supply);
        assertTrue(screen, screen.contains("陆良冷库(云滇蔬菜公司)") && screen.contains("大量") && screen.contains("陆良冷库∨"));

        // The child at the header count is the first data row when the list starts at its top.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.btn_viewVegetables).performClick();
        MarketVegetableListActivity vegetables = next(supply);
        ListView vegList = (ListView) vegetables.findViewById(R.id.lv_content);
        waitForRows(vegList, 1);
        shadowOf(vegList).populateItems();
        screen = screenText(vegetables);
        assertTrue(screen, screen.contains("云滇蔬菜公司   陆良冷库") && screen.contains("白菜") && screen.contains("大量"));
    }

    @Test
    public void aFilterWithoutSupplySaysSo() throws Exception {
        Activity supply = openTile(StartTest.loginAs("lkboss", "123456"), "冷库供货");
        waitForRows(rows(supply), 5);
        pick(supply, R.id.tv_market, R.id.pop_listview_left, "昆明晋宁市场 陆良冷库");
        waitForRows(rows(supply), 1);
        // Resets the toasts so that the wait below matches only a toast raised after the vegetable
        // filter.
        ShadowToast.reset();
        pick(supply, R.id.tv_vegname, R.id.gridView, "菠菜");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有获取到冷库供货信息".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Besides the toast, the list must be emptied, down to zero data rows.
        waitForRows(rows(supply), 0);
    }

    @Test
    public void salesSupplyFiltersByVegetableAndShowsThePointsVegetables() throws Exception {
        Activity supply = openTile(StartTest.loginAs("xsmgr", "123456"), "销售供货");
        ListView list = rows(supply);
        waitForRows(list, 4);
        pick(supply, R.id.tv_vegname, R.id.gridView, "菠菜");
        waitForRows(list, 1);
        // The vegetable filter reaches the xsgh query as vegname.
        assertEquals("菠菜", server.lastRequest("/mobapp/market/stat/xsgh/v1").json().get("vegname").getAsString());
        shadowOf(list).populateItems();
        String screen = screenText(supply);
        assertTrue(screen, screen.contains("销售点供货查询") && screen.contains("菠菜∨") && screen.contains("昆明销售点"));

        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.btn_viewVegetables).performClick();
        MarketSalesVegetableListActivity vegetables = next(supply);
        ListView vegList = (ListView) vegetables.findViewById(R.id.lv_content);
        waitForRows(vegList, 4);
        shadowOf(vegList).populateItems();
        screen = screenText(vegetables);
        assertTrue(screen, screen.contains("昆明销售点") && screen.contains("土豆"));
    }
}
