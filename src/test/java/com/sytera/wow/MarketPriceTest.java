/*
 * Tests the purchase-market price screens: today's prices, a vegetable's price trend with the
 * market's organisations, the followed-vegetables mode and the all-markets mode. openPrices logs
 * in as lkboss, adds the price tile through the function selector and opens it once prices show.
 * Each test restarts the fake server first, so the functions one test adds do not stay on the
 * user. After each test the main looper runs out its pending work.
 */
package com.sytera.wow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.ui.activity.CorpDetailActivity;
import com.sytera.wow.ui.activity.FunctionSelectorActivity;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.MarketPriceActivity;
import com.sytera.wow.ui.activity.MarketPriceTrendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C-01 today's market prices, C-02 a vegetable's price trend and the market's organisations. */
public class MarketPriceTest extends AppTestBase {

    /**
     * The purchase-market price screen (type 1) once its prices show: lkboss ticks 今日采购市场行情 in
     * 添加功能, submits, and taps the tile home then shows.
     */
    static MarketPriceActivity openPrices() throws Exception {
        // Logs in, opens the function selector and lays out its expandable list rows so the check
        // boxes can be found.
        MainActivity main = StartTest.loginAs("lkboss", "123456");
        final FunctionSelectorActivity selector = openTile(main, "添加功能");
        ExpandableListView functions = functions(selector.getWindow().getDecorView());
        shadowOf(functions).populateItems();
        for (int i = 0; i < functions.getChildCount(); i++) {
            View row = functions.getChildAt(i);
            // Only child rows have a check box; the tick is asserted so a wrong row fails here
            // instead of at the tile lookup.
            if (row.findViewById(R.id.checkbox) != null && "今日采购市场行情".equals(text(row, R.id.tvContent))) {
                row.findViewById(R.id.checkbox).performClick();
                assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
            }
        }
        // Submitting finishes the selector once the server has stored the choice, so the test
        // waits for it to finish.
        click(selector.findViewById(R.id.btnSubmit));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.isFinishing();
            }
        });
        // Hands the selector's OK result to the home screen so it shows the newly added tile,
        // which the lookup below needs.
        shadowOf(main).receiveResult(selector.getIntent(), Activity.RESULT_OK, new Intent());
        MarketPriceActivity prices = openTile(main, "今日采购市场行情");
        waitForRows((ListView) prices.findViewById(R.id.lv_prices));
        return prices;
    }

    /**
     * Waits until the list has an adapter with at least one row; an adapter with no rows does not
     * count.
     */
    static void waitForRows(final ListView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Each test starts from the seed: the functions one test submits are not on another's user. */
    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    /** ButterKnife's click debounce re-enables clicks from a main-looper post: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysPricesOfTheFirstListedMarketShowAndARowOpensItsTrend() throws Exception {
        MarketPriceActivity prices = openPrices();
        String screen = screenText(prices);
        assertTrue(screen, screen.contains("今日采购市场行情"));
        assertTrue(screen, screen.contains("昆明晋宁市场∨"));
        ListView list = (ListView) prices.findViewById(R.id.lv_prices);
        // The first listed market has two prices; each row shows price, range and a change with
        // its arrow.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        screen = screenText(prices);
        assertTrue(screen, screen.contains("白菜") && screen.contains("1.30") && screen.contains("1.1-1.5"));
        assertTrue(screen, screen.contains("0.20 ↑") && screen.contains("-0.10 ↓"));

        // Tapping a row opens the trend screen for that vegetable.
        shadowOf(list).performItemClick(0);
        MarketPriceTrendActivity trend = next(prices);
        final LineChartView chart = (LineChartView) trend.findViewById(R.id.chart);
        // Waits for the bottom axis, which marks that the real price data replaced the first chart
        // data.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chart.getLineChartData().getAxisXBottom() != null; // the dummy data before it has none
            }
        });
        // The trend has three points, the last at 1.3, matching today's price in the list.
        assertEquals(3, chart.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(1.3f, chart.getLineChartData().getLines().get(0).getValues().get(2).getY(), 0.001f);
        assertEquals("03-01", new String(chart.getLineChartData().getAxisXBottom().getValues().get(2).getLabelAsChars()));

        ListView orgs = (ListView) trend.findViewById(R.id.lv_content);
        waitForRows(orgs);
        shadowOf(orgs).populateItems();
        screen = screenText(trend);
        assertTrue(screen, screen.contains("价格变化趋势 - 白菜") && screen.contains("晋宁采购部"));
        // Tapping an organisation of the market opens its detail screen.
        shadowOf(orgs).performItemClick(0);
        assertEquals(CorpDetailActivity.class.getName(),
                shadowOf(trend).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedPricesWithoutFollowedVegetablesOnlyTellSo() throws Exception {
        MarketPriceActivity prices = openPrices();
        // Clears earlier toasts, so the assertion sees only the toast from this click.
        ShadowToast.reset();
        clickInVegetablePopup(prices, R.id.btn_show_attention);
        assertEquals("没有关注的蔬菜列表！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allMarketsModeGroupsEachVegetablesPricesByMarket() throws Exception {
        MarketPriceActivity prices = openPrices();
        clickInVegetablePopup(prices, R.id.btn_show_all);
        ListView list = (ListView) prices.findViewById(R.id.lv_prices);
        waitForRows(list);
        ListAdapter adapter = list.getAdapter();
        // In all-markets mode each item is one vegetable with a price per market, here two
        // markets.
        MarketOneDayPriceModel cabbage = (MarketOneDayPriceModel) adapter.getItem(0);
        assertEquals("白菜", cabbage.vegetableName);
        assertEquals(2, cabbage.marketPricesModels.size());
        assertEquals("昆明崇明市场", cabbage.marketPricesModels.get(1).marketName);
        assertEquals(2, adapter.getCount());
    }

    /**
     * Opens the vegetable popup from its title field and clicks one of its buttons.
     */
    private static void clickInVegetablePopup(MarketPriceActivity prices, int id) {
        prices.findViewById(R.id.tv_vegetable).performClick();
        // The popup is found as the latest popup window shown in the application, and it must be
        // showing before its button is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
    }
}
