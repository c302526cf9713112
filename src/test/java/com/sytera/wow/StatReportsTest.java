/*
 * Exercises the statistics reports, from the condition forms of StatConditionActivity to the
 * report screens they start. openReport logs in, opens tile 204 and selects a report by its
 * spinner position, and form returns that report's fragment view. pick and pickMonth fill the
 * form's fields: pickers are created by hand from the recorded intent and their result is passed
 * back, while months are chosen on the dialog's wheels. query starts the report and waits for its
 * table and progress bar. Each test then checks the request body the stub server recorded and the
 * totals on screen.
 */
package com.sytera.wow;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.stat.StatConditionActivity;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics reports (I-01..I-12): the condition forms of StatConditionActivity and the report screens. */
public class StatReportsTest extends AppTestBase {

    /** Each test's application starts with a container of its own, as a new process would. */
    /** Logs in, taps the 统计报表 tile and chooses the report in the spinner. */
    static StatConditionActivity openReport(String account, int report) throws Exception {
        // The account decides which tiles and reports the user gets.
        MainActivity main = StartTest.loginAs(account, "123456");
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Function 204 is the statistics tile. tile returns -1 until the functions are
                // loaded, so this waits for them.
                return tile(grid, 204) >= 0;
            }
        });
        // Clicking the tile starts StatConditionActivity, which next creates.
        grid.performItemClick(null, tile(grid, 204), 0);
        StatConditionActivity stat = next(main);
        ((Spinner) stat.findViewById(R.id.spReport)).setSelection(report);
        // Idling lets the spinner's selection listener show the chosen report's form fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return stat;
    }

    /** The position of the home tile of a function, or -1 while the user's functions are not loaded. */
    static int tile(GridView grid, int functionId) {
        // The adapter null check ends the loop at once and returns -1 before the grid has an
        // adapter.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (((FunctionModel) grid.getAdapter().getItem(i)).getId() == functionId) {
                return i;
            }
        }
        return -1;
    }

    /** The view of the condition form showing on the screen. */
    static View form(StatConditionActivity stat, int report) {
        // Each form is a fragment tagged with its spinner position. The assertion fails the test
        // when the chosen form is not the visible one.
        Fragment fragment = stat.getSupportFragmentManager().findFragmentByTag("stat_condition_" + report);
        assertTrue(fragment.isVisible());
        return fragment.getView();
    }

    /** Taps a field that opens a picker, chooses its row at position and hands the result back. */
    static void pick(Activity host, View field, final int position) throws Exception {
        // Clears earlier starts, so that the started activity read below is the picker this click
        // opens.
        forgetStarted(host);
        click(field);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Creates the picker from the class named in the intent and runs setup with that intent,
        // because Robolectric records the start but does not create the activity.
        Activity picker = Robolectric.buildActivity(
                Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).setup().get();
        final AdapterView<?> list = (AdapterView<?>) picker.findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the adapter holds more than position entries, so the index is valid.
                return list.getAdapter() != null && list.getAdapter().getCount() > position;
            }
        });
        // The row's view is passed only when the list has laid out that many children, otherwise
        // null goes with the click. For example, position 1 with a single child laid out sends
        // null.
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, 0);
        // Hands the picker's result code and data back to the host, as onActivityResult would
        // receive them.
        shadowOf(host).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Robolectric keeps one record of started activities, with and without results: both are emptied. */
    static void forgetStarted(Activity activity) {
        // Each call takes one record off, so each loop runs until its call returns null.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    /**
     * Depth-first search in child order. It returns the first view of the type, the given view
     * included, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the report that the query button opens and waits until its table is filled. */
    static Activity query(Activity stat, View form) throws Exception {
        // Clearing earlier starts makes next return the report this query opens, not one from an
        // earlier query on the same form.
        forgetStarted(stat);
        click(form.findViewById(R.id.btnQuery));
        final Activity report = next(stat);
        // Reports without a TableFixHeaders give null here, so the first wait passes at once.
        final TableFixHeaders table = find(report.getWindow().getDecorView(), TableFixHeaders.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return table == null || table.getChildCount() > 0;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A missing progress bar counts as loaded, as does one that is no longer visible.
                return report.findViewById(R.id.progressBar) == null
                        || report.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
            }
        });
        // a report asks for several things at once (rows, cash flow, extras): all of them are shown
        finishBackgroundWork();
        return report;
    }

    /** Chooses the year and month on the wheels of the month dialog and confirms. */
    static void pickMonth(View field, String year, String month) {
        click(field);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each wheel item is found by its exact text and clicked, and btnOk then writes the choice
        // into the field.
        click(row(dialog.findViewById(R.id.wvYear), year));
        click(row(dialog.findViewById(R.id.wvMonth), month));
        click(dialog.findViewById(R.id.btnOk));
    }

    static View row(View view, String text) {
        // Depth-first, like find: returns the first TextView whose text equals the given text
        // exactly, or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject sent(String path) {
        // The JSON body of the last request to the path, used to check the conditions a query
        // sent.
        return server.lastRequest(path).json();
    }

    @Test
    public void coldStoragePurchaseReportShowsStockSalesAndCash() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 0);
        View form = form(stat, 0);
        // Picks the first cold storage, whose guid the report request carries.
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        Activity report = query(stat, form);
        String text = screenText(report);
        assertEquals("lk-0001", sent("/mobapp/lkerp/stat_jxc/v1").get("lk_guid").getAsString());
        assertTrue(text.contains("白菜") && text.contains("萝卜") && text.contains("白菜A"));
        // Rows for 空菜 are left out of the report.
        assertFalse(text.contains("空菜"));
        assertEquals("150.50", text(report, R.id.tvCgzf));
        assertEquals("200.00", text(report, R.id.tvTx));
        assertEquals("1234.50", text(report, R.id.tvDrye));
        // The summary fields show money with two decimals and the count as a whole number.
        assertEquals("3", text(report, R.id.tvCchj));
    }

    @Test
    public void coldStorageReportNeedsAColdStorage() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 0);
        View form = form(stat, 0);
        // Without a cold storage the query marks the field with an error and starts no report.
        click(form.findViewById(R.id.btnQuery));
        assertNotNull(((EditText) form.findViewById(R.id.etColdStorage)).getError());
        assertNull(shadowOf(stat).getNextStartedActivity());
    }

    @Test
    public void extrasExpensesListTheItemsOfTheReportsTotal() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 0);
        View form = form(stat, 0);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        Activity report = query(stat, form);
        // Tapping the extras total opens the list of its items, which add up to the same 150.50.
        click(report.findViewById(R.id.tvCgzf));
        Activity extras = next(report);
        String text = screenText(extras);
        assertTrue(text.contains("电费:\n100.50") && text.contains("搬运:\n50.00"));
        assertEquals("合计: 150.50", text(extras, R.id.tvTotal));
    }

    @Test
    public void purchaseNotesOfVegetablesSumAmountsAndPrices() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 0);
        View form = form(stat, 0);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        ((CheckBox) form.findViewById(R.id.chkDetail)).setChecked(true);
        // With the detail box checked, the query opens the purchase note list and sends vegtype 1.
        Activity report = query(stat, form);
        String text = screenText(report);
        assertEquals(1, sent("/mobapp/lkerp/finance/stat_jhjl/v1").get("vegtype").getAsInt());
        assertTrue(text.contains("蔬菜进货明细") && text.contains("JH001") && text.contains("JH002"));
        assertFalse(text.contains("土豆"));
        assertTrue(text.contains("50\n")); // JH002 paid nothing: total less the cut-off
        // The footer totals every row: a quantity of 150 for ￥310.
        assertEquals("数量合计:150 金额合计:￥310", text(report, R.id.tv_total));
    }

    @Test
    public void purchaseNotesOfConsumables() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 1);
        View form = form(stat, 1);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        Activity report = query(stat, form);
        String text = screenText(report);
        assertTrue(text.contains("消耗品进货明细") && text.contains("HC001"));
        // Only consumables notes are listed.
        assertFalse(text.contains("JH001"));
        assertEquals("数量合计:500 金额合计:￥400", text(report, R.id.tv_total));
    }

    @Test
    public void incidentalsSummaryAndDetailWithTotal() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 2);
        View form = form(stat, 2);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        Activity report = query(stat, form);
        // The summary groups the items by kind, and the detail button switches to single items
        // with their times.
        assertTrue(screenText(report).contains("电费\n") && !screenText(report).contains("五月电费"));
        click(report.findViewById(R.id.btn_detail));
        String text = screenText(report);
        assertTrue(text.contains("五月电费") && text.contains("05-01 10:00"));
        assertEquals("杂费金额合计：￥150", text(report, R.id.tv_total));
    }

    @Test
    public void inventoryOfVegetablesOrConsumablesWithTotals() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 3);
        View form = form(stat, 3);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        Activity report = query(stat, form);
        assertTrue(screenText(report).contains("菜品库存统计") && !screenText(report).contains("土豆"));
        assertEquals("总量60.00,总额：￥124.00", text(report, R.id.tv_total));
        // Switching to consumables and querying again starts a new report with its own totals.
        click(form.findViewById(R.id.rbtn_consumables));
        report = query(stat, form);
        assertEquals("总量300.00,总额：￥240.00", text(report, R.id.tv_total));
    }

    @Test
    public void coldStorageProfitTotalsByBoxOrKilo() throws Exception {
        StatConditionActivity stat = openReport("lkboss", 4);
        View form = form(stat, 4);
        click(form.findViewById(R.id.imgNewVegetable));
        // The vegetable picker refuses to open before a cold storage is chosen.
        assertEquals("请先选择冷库", ShadowToast.getTextOfLatestToast());
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        pick(stat, form.findViewById(R.id.imgNewVegetable), 0);
        Activity report = query(stat, form);
        assertEquals("白菜", sent("/mobapp/lkerp/stat_vegprofit/v1").get("vegname").getAsString());
        assertTrue(screenText(report).contains("昆明销售点"));
        assertEquals("嵩明冷库利润合计：￥60", text(report, R.id.tv_total));
        // Counting by kilo gives 69 where counting by box gave 60.
        click(form.findViewById(R.id.rbtn_kilo));
        report = query(stat, form);
        assertEquals("嵩明冷库利润合计：￥69", text(report, R.id.tv_total));
    }

    @Test
    public void generalDayReportOfColdStorageAndPointOfSale() throws Exception {
        StatConditionActivity stat = openReport("ops", 5);
        View form = form(stat, 5);
        pick(stat, form.findViewById(R.id.etColdStorage), 0);
        pick(stat, form.findViewById(R.id.etPOS), 0);
        Activity report = query(stat, form);
        String text = screenText(report);
        assertEquals("xs-0001", sent("/mobapp/xserp/daystat_a/v1").get("xs_guid").getAsString());
        assertTrue(text.contains("白菜\n") && !text.contains("空菜"));
        assertTrue(text.contains("6.00")); // 直采
        assertEquals("150.50", text(report, R.id.tvCgzf));
        assertEquals("80.00", text(report, R.id.tvQiankuan));
        assertEquals("500.00", text(report, R.id.tvYingshou));
        assertEquals("420.00", text(report, R.id.tvShishou));
    }

    @Test
    public void pointOfSaleDayReportTotalsItsRows() throws Exception {
        StatConditionActivity stat = openReport("xsmgr", 6);
        View form = form(stat, 6);
        click(form.findViewById(R.id.etCorp));
        // The company picker refuses to open before a point of sale is chosen.
        assertEquals("请先选择销售点", ShadowToast.getTextOfLatestToast());
        pick(stat, form.findViewById(R.id.etPOS), 0);
        pick(stat, form.findViewById(R.id.etCorp), 0);
        Activity report = query(stat, form);
        String text = screenText(report);
        assertEquals("gs-0001", sent("/mobapp/xserp/daystat/v1").get("gs_guid").getAsString());
        assertTrue(text.contains("总计") && text.contains("05-02") && !text.contains("空菜"));
        // The day rows end in a totals row, and none of the rows is for 空菜.
        assertTrue(text.contains("38.00") && text.contains("2607.00") && text.contains("6237.29"));
        assertEquals("80.00", text(report, R.id.tvQk));
    }

    @Test
    public void pointOfSaleMonthReportForTheChosenMonth() throws Exception {
        StatConditionActivity stat = openReport("xsmgr", 7);
        View form = form(stat, 7);
        pick(stat, form.findViewById(R.id.etPOS), 0);
        pick(stat, form.findViewById(R.id.etCorp), 0);
        pickMonth(form.findViewById(R.id.etDate), "2016年", "五月");
        // The month dialog writes the year and month as yyyy-MM, the same text that is sent as
        // month.
        assertEquals("2016-05", ((EditText) form.findViewById(R.id.etDate)).getText().toString());
        Activity report = query(stat, form);
        String text = screenText(report);
        assertEquals("2016-05", sent("/mobapp/xserp/month_report/v1").get("month").getAsString());
        assertTrue(text.contains("2016-05-01") && text.contains("合计") && text.contains("53.00"));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void pointOfSaleMonthMoneySumsExpensesAndRemits() throws Exception {
        StatConditionActivity stat = openReport("xsmgr", 8);
        View form = form(stat, 8);
        pick(stat, form.findViewById(R.id.etPOS), 0);
        pick(stat, form.findViewById(R.id.etCorp), 0);
        pickMonth(form.findViewById(R.id.etDate), "2016年", "五月");
        Activity report = query(stat, form);
        String text = screenText(report);
        // Each money section ends in its own total, between last month's and this month's balance.
        assertTrue(text.contains("上月结余\n1000.00") && text.contains("本月结余\n2500.00"));
        assertTrue(text.contains("合计\n3200.00") && text.contains("合计\n200.00") && text.contains("合计\n1500.00"));
    }

    @Test
    public void pointOfSaleProfitOfAVegetable() throws Exception {
        StatConditionActivity stat = openReport("xsmgr", 9);
        View form = form(stat, 9);
        click(form.findViewById(R.id.imgNewVegetable));
        assertEquals("请先选择销售点", ShadowToast.getTextOfLatestToast());
        pick(stat, form.findViewById(R.id.etPOS), 0);
        pick(stat, form.findViewById(R.id.imgNewVegetable), 1);
        Activity report = query(stat, form);
        assertEquals("萝卜", sent("/mobapp/xserp/stat_vegprofit/v1").get("vegname").getAsString());
        // Picker position 1 is the vegetable whose name the request carries.
        assertEquals("昆明销售点利润合计：￥22", text(report, R.id.tv_total));
    }

    @Test
    public void vegetableProfitAcrossTheCompanysColdStorages() throws Exception {
        StatConditionActivity stat = openReport("ops", 10);
        View form = form(stat, 10);
        click(form.findViewById(R.id.imgVegetable));
        // The vegetable picker refuses to open before a company is chosen.
        assertEquals("请先选择公司", ShadowToast.getTextOfLatestToast());
        pick(stat, form.findViewById(R.id.etCorp), 0);
        pick(stat, form.findViewById(R.id.imgVegetable), 0);
        Activity report = query(stat, form);
        // With only a company chosen, the request carries gs_guid and the total covers the
        // company's cold storages.
        assertEquals("gs-0001", sent("/mobapp/lkerp/stat_vegprofit/v1").get("gs_guid").getAsString());
        assertTrue(screenText(report).contains("嵩明冷库"));
        assertEquals("云滇蔬菜公司白菜利润合计：￥ 60", text(report, R.id.tv_total));
        click(form.findViewById(R.id.rbtn_xs)); // the points of sale: no 白菜 sold there
        report = query(stat, form);
        assertEquals("gs-0001", sent("/mobapp/xserp/stat_vegprofit/v1").get("gs_guid").getAsString());
        assertEquals("云滇蔬菜公司白菜利润合计：￥  0", text(report, R.id.tv_total));
        pick(stat, form.findViewById(R.id.etPOS), 0);
        report = query(stat, form);
        // Choosing a point of sale narrows the request to xs_guid and the total's title to that
        // point of sale.
        assertEquals("xs-0001", sent("/mobapp/xserp/stat_vegprofit/v1").get("xs_guid").getAsString());
        assertEquals("昆明销售点白菜利润合计：￥  0", text(report, R.id.tv_total));
    }
}
