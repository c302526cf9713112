/*
 * Tests the sales dashboard: the chosen point of sale and its supply company, today's rounded
 * figures, switching to another point of sale, and the closed tiles of a user without a supply
 * company. The first two tests open the dashboard through openMarketMain. The third logs in and
 * builds the dashboard activity directly.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.sytera.wow.ui.activity.market.MarketMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-01: the sales dashboard, its point of sale and supply company, today's figures. */
public class MarketMainTest extends MarketTestBase {

    /**
     * As the sales manager, the dashboard picks the point of sale xs-0001 and its supply company
     * and stores them in the application for the other screens.
     */
    @Test
    public void dashboardShowsTodaysRoundedFiguresForTheChosenPointOfSale() throws Exception {
        Activity market = openMarketMain("xsmgr");
        assertEquals("xs-0001", WowApplication.getPointOfSaleInfo().id);
        assertEquals("gs-0001", WowApplication.getGsGuid());
        String text = screenText(market);
        assertTrue(text, text.contains("昆明销售点∨\n"));
        assertTrue(text, text.contains("货源公司：云滇蔬菜公司"));
        // Math.rint: 1234.5 -> 1234, 300.4 -> 300, 500.6 -> 501, 433.5 -> 434, 0.5 -> 0
        assertEquals("￥1234", text(market, R.id.txt_totalPrice));
        assertEquals("￥300", text(market, R.id.txt_imprest));
        assertEquals("￥501", text(market, R.id.txt_actualPrice));
        // Math.rint rounds ties to the even neighbour, so 433.5 gives 434 while 1234.5 gives 1234.
        assertEquals("￥434", text(market, R.id.txt_debt));
        assertEquals("￥0", text(market, R.id.txt_wipe));
        assertEquals("￥8765", text(market, R.id.txt_total_debt));
        // The counts are shown as plain numbers, without the currency sign.
        assertEquals("490", text(market, R.id.txt_deliveryTotalCount));
        assertEquals("3", text(market, R.id.txt_receiveCount));
    }

    @Test
    public void choosingAnotherPointOfSaleStripsTheCompanySuffixAndReloadsItsFigures() throws Exception {
        // The name is tapped to open a choice of all points of sale for this user.
        final Activity market = openMarketMain("ops");
        assertEquals("490", text(market, R.id.txt_deliveryTotalCount));
        market.findViewById(R.id.tv_sales_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        // The dialog items show each point of sale with its company in parentheses; the title
        // later shows the name alone.
        assertEquals("昆明销售点(云滇蔬菜公司)", items.getAdapter().getItem(0));
        assertEquals("曲靖销售点(曲靖)", items.getAdapter().getItem(1));
        // Clearing recorded requests makes the lastRequest checks below see only the requests made
        // for the new choice.
        server.clearRequests();
        shadowOf(items).performItemClick(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // its figures list is empty: the counts of 昆明销售点 give way to the no-figures zeros
                return text(market, R.id.txt_totalPrice).equals("￥0")
                        && text(market, R.id.txt_deliveryTotalCount).equals("0");
            }
        });
        // Both the journal and the day statistics are requested again for xs-0002.
        assertEquals("xs-0002", server.lastRequest("/mobapp/xserp/dayjournal_g/v1").json().get("xs_guid").getAsString());
        assertEquals("xs-0002", server.lastRequest("/mobapp/xserp/daystat_g/v1").json().get("xs_guid").getAsString());
        assertEquals("曲靖销售点∨", text(market, R.id.tv_sales_name));
    }

    @Test
    public void tilesStayClosedWhileTheUserHasNoSupplyCompany() throws Exception {
        // Logs in as a user who has no supply company and builds the dashboard directly.
        StartTest.loginAs("planter", "123456");
        final Activity market = Robolectric.buildActivity(MarketMainActivity.class,
                MarketMainActivity.getCallingIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(market, R.id.tv_company_name).equals("货源公司：无");
            }
        });
        market.findViewById(R.id.llyt_main_delivery).performClick();
        // A tile tap without a point of sale only shows a toast and starts no screen.
        assertEquals("获取销售点信息失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(market).getNextStartedActivity());
    }
}
