/*
 * Checks the dashboard's report screens for xsmgr. openFromDashboard taps a tile and waits until
 * the target table has an adapter. postTodaysNotes adds two sales notes and a customer once per
 * class run, through the static notesPosted flag. The tests read each table through tableRows as
 * '|'-joined cells, header row first. They check the journal per customer and per figure, the day
 * report per vegetable, and the sales detail, whose date spinner must request yesterday's date.
 */
package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-02 the day journal, F-03 the day report, F-04 the detail of a dashboard figure. */
public class MarketReportsTest extends MarketTestBase {

    /**
     * tableRows emits the header row as soon as the table has an adapter, so a size above zero
     * means the table has been filled, not that it has data rows.
     */
    private Activity openFromDashboard(int tile, final int table) throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(tile).performClick();
        final Activity screen = next(market);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return tableRows(screen.findViewById(table)).size() > 0;
            }
        });
        return screen;
    }

    /**
     * Static so that the notes are posted by whichever test runs first and never again. A second
     * post would duplicate them and shift the row counts and totals asserted below.
     */
    private static boolean notesPosted;

    /** Today's notes of another device, once for the stand-in of this class. */
    private void postTodaysNotes() throws Exception {
        if (notesPosted) {
            return;
        }
        notesPosted = true;
        post("/mobapp/xserp/khadd/v1", "{\"xs_guid\":\"xs-0001\",\"name\":\"张三\",\"mobile\":\"13900000001\"}");
        post("/mobapp/xserp/xsadd/v1", "{\"xs_guid\":\"xs-0001\",\"kehu_name\":\"张三\",\"totalprice\":100.5,"
                + "\"imprest\":50,\"realpay\":20,\"debt\":30.5,\"debt_cancel\":0}");
        post("/mobapp/xserp/xsadd/v1", "{\"xs_guid\":\"xs-0001\",\"totalprice\":60,\"imprest\":0,"
                + "\"realpay\":59,\"debt\":0,\"debt_cancel\":1}");
    }

    @Test
    public void dayJournalListsTodaysNotesPerCustomerWithATotalRow() throws Exception {
        postTodaysNotes();
        Activity journal = openFromDashboard(R.id.tv_turnoverDetailView, R.id.table);
        List<String> rows = tableRows(journal.findViewById(R.id.table));
        assertEquals("客户|总价|预付|结算|欠款|抹账|出货时间", rows.get(0));
        // The two posted notes may come back in either order, so each may sit in row 1 or row 2.
        assertTrue(rows.toString(), rows.get(1).startsWith("张三|￥100|￥50|￥20|￥31|￥0|") || rows.get(2).startsWith("张三|￥100|￥50|￥20|￥31|￥0|"));
        assertTrue(rows.toString(), rows.get(1).startsWith("小散户|￥60|￥0|￥59|￥0|￥1|") || rows.get(2).startsWith("小散户|￥60|￥0|￥59|￥0|￥1|"));
        // after the three seeded notes, the total row: 980.5 rounds to the even 980
        assertEquals("总计|￥980|￥270|￥79|￥31|￥1|", rows.get(6));
    }

    @Test
    public void dayJournalOfOneFigureKeepsOnlyTheNotesWithThatAmount() throws Exception {
        postTodaysNotes();
        Activity journal = openFromDashboard(R.id.llyt_imprest, R.id.table);
        List<String> rows = tableRows(journal.findViewById(R.id.table));
        // Only three of the five notes carry a non-zero 预付, so the table holds the header, three
        // rows and the total.
        assertEquals(5, rows.size());
        assertEquals("客户|预付|出货时间", rows.get(0));
        // Cuts the row after its last '|', dropping the shipping time, which changes from run to
        // run.
        assertEquals("张三|￥50|", rows.get(1).substring(0, rows.get(1).lastIndexOf('|') + 1));
        assertEquals("总计|￥270|", rows.get(4));
    }

    @Test
    public void dayReportShowsTodaysFiguresPerVegetable() throws Exception {
        Activity report = openFromDashboard(R.id.tv_reportDetailView, R.id.table);
        // The day report is asked for with the xs_guid of the logged-in point of sale.
        assertEquals("xs-0001", server.lastRequest("/mobapp/xserp/daystat/v1").json().get("xs_guid").getAsString());
        List<String> rows = tableRows(report.findViewById(R.id.table));
        assertEquals(Arrays.asList("品名|库存|成本|售价|到货|卖货|日期|直采|损耗",
                "白菜|4353.25|2.03|2.18|0.00|1503.00|2016-05-21|1500.00|2.75",
                "番茄|5926.74|0.95|2.65|0.00|1072.00||3000.00|1.26",
                "白菜|12.00|3.00|4.50|30.00|22.00|05-02|6.00|1.00",
                "萝卜|3.00|1.00|1.60|8.00|10.00||2.00|0.50",
                "空菜|0.00|0.00|0.00|7.00|0.00||0.00|0.00"), rows);
    }

    @Test
    public void salesDetailTotalsTheLinesAndItsDateFilterAsksForYesterday() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_salesTotalCount).performClick();
        final Activity detail = next(market);
        final ListView list = (ListView) detail.findViewById(R.id.lv_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        // Lays out the list so that getChildAt(0) returns a real row view.
        shadowOf(list).populateItems();
        List<String> rows = tableRows(list.getChildAt(0).findViewById(R.id.table));
        // 白菜 has no unit price: 218 / 100; the total row sums amounts and sales
        assertEquals(Arrays.asList("品名|数量|平均售价|小计", "白菜|100.00|2.18|218.00",
                "番茄|50.00|2.60|130.00", "总计|150.00||348.00"), rows);

        // Clears the recorded requests so the wait below ends only on the request made by the new
        // spinner choice, not the one made when the screen opened.
        server.clearRequests();
        ((Spinner) detail.findViewById(R.id.spn_StatDate)).setSelection(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/xserp/xsstat1/v1") != null;
            }
        });
        // Yesterday is taken as the time 86400000 ms (24 hours) ago, formatted in the default time
        // zone. Near midnight on a day with a clock change, this can differ from the calendar's
        // previous day.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(yesterday, server.lastRequest("/mobapp/xserp/xsstat1/v1").json().get("startdate").getAsString());
    }
}
