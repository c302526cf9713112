/*
 * Logs in through StartTest.loginAs and checks the home MainActivity. It covers the headline list
 * and the request behind it, the version check that shows no dialog, taps on the function grid and
 * the activities they start, and the dialog shown when a sales function has no point of sale. It
 * also follows the round trip through FunctionSelectorActivity that saves a changed function list.
 * The static helpers work together: tiles waits until the grid adapter holds enough functions,
 * names reads them in grid order, and tap clicks one by its displayed name. The grid fills
 * asynchronously, so every test waits through tiles or waitFor before reading it.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.ui.activity.CorpListActivity;
import com.sytera.wow.ui.activity.FunctionSelectorActivity;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.activity.market.MarketSupplyListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, choosing its functions, and (equal version) no update offered. */
public class HomeTest extends AppTestBase {

    /** The home grid once the user's functions are in it. */
    static GridView tiles(MainActivity main, final int atLeast) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A minimum rather than an exact count is waited for, so callers need to know only
                // how many tiles the account has at least.
                return grid.getAdapter().getCount() >= atLeast;
            }
        });
        return grid;
    }

    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every adapter item is a FunctionModel, so the list holds the display names that tap
            // searches, in grid position order.
            names.add(((FunctionModel) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    static void tap(GridView grid, String name) {
        int position = names(grid).indexOf(name);
        // A missing name fails with that name as the message instead of clicking position -1.
        assertTrue(name, position >= 0);
        // The click is driven by position alone, so no view is passed, and the position also
        // serves as the id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void homeShowsTheFiveLatestHeadlinesAndNoUpdateOffer() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        final ListView headlines = (ListView) main.findViewById(R.id.lvHeadlines);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly five rows are expected, matching the maxreturn of 5 that is checked
                // below.
                return headlines.getAdapter().getCount() == 5;
            }
        });
        assertEquals("冷链运输新规下月实施", ((InformationLiteModel) headlines.getAdapter().getItem(0)).title);
        JsonObject sent = server.lastRequest("/mobapp/adv/catelatest/v1").json();
        // Home asks for category 0 with at most five items; the full headline screen asks for the
        // same category with 20.
        assertEquals(0, sent.get("adv_cate").getAsInt());
        assertEquals(5, sent.get("maxreturn").getAsInt());
        assertEquals("Wow1.0.0", ((TextView) main.findViewById(R.id.navigation_view_title_id)).getText().toString());
        // the version check ran and, with the seeded version equal to app_version, offered nothing
        assertTrue(server.lastRequest("/sysman/ver/android/latest/v1") != null);
        // No alert dialog of any kind may have been created by the time home has settled.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        // Waiting for xsmgr's seventeen tiles keeps the positions that tap looks up stable.
        GridView grid = tiles(main, 17);
        tap(grid, "冷库");
        // getNextStartedActivity also removes the intent it returns, so each tap is checked
        // against its own start.
        assertEquals(CorpListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(grid, "冷库供货");
        assertEquals(MarketSupplyListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(grid, "添加功能");
        Intent selector = shadowOf(main).getNextStartedActivity();
        assertEquals(FunctionSelectorActivity.class.getName(), selector.getComponent().getClassName());
    }

    @Test
    public void salesTileWithoutPointOfSaleAsksFirst() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        GridView grid = tiles(main, 17);
        // 301 of type 3: no point of sale chosen yet
        grid.performItemClick(null, 7, 7);
        // The id check confirms that position 7 really is function 301 for this account, so the
        // click above hit the intended tile.
        assertEquals(301, ((FunctionModel) grid.getAdapter().getItem(7)).getId());
        // Nothing is started before the user answers the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有选择销售点及供货公司，是否前往销售管理选择？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that any work the button posted runs before the started
        // activity is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MarketMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenFunctionsAreSentAndShownOnHome() throws Exception {
        // lkboss (type 1) has 204|203|210|211|206; the choice is kept in the app's cache afterwards
        MainActivity main = StartTest.loginAs("lkboss", "123456");
        // At least seven tiles must be in place before the selector is opened.
        final GridView grid = tiles(main, 7);
        tap(grid, "添加功能");
        // The request is peeked, not removed, so next(main) still finds it, and the same intent is
        // later handed back with the result.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        final FunctionSelectorActivity selector = next(main);
        ExpandableListView list = functions(selector.getWindow().getDecorView());
        // populateItems makes the expandable list create its row views, so their check boxes exist
        // to be found.
        shadowOf(list).populateItems();
        // keeps only the first ticked function
        List<CheckBox> boxes = new ArrayList<>();
        // Boxes are collected from the view tree in layout order, so the first ticked box found is
        // the one kept.
        collectBoxes(list, boxes);
        String kept = null;
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                if (kept == null) {
                    // The function's name is read from the tvContent text in the same row as the
                    // box.
                    kept = ((TextView) ((android.view.View) box.getParent()).findViewById(R.id.tvContent)).getText().toString();
                } else {
                    // Clicking unticks each ticked box after the first, leaving one chosen
                    // function.
                    box.performClick();
                }
            }
        }
        // After submit, the test waits until the selector is finishing before checking what was
        // sent.
        selector.findViewById(R.id.btnSubmit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.isFinishing();
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/usr/modinfo/v1").json();
        assertEquals("u-lk", sent.get("usr_guid").getAsString());
        // The func setting is a |-separated list, so a single element shows that only the kept
        // function was sent.
        assertEquals(1, sent.getAsJsonObject("settings").get("func").getAsString().split("\\|").length);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The selector's RESULT_OK is handed back to main with the original request intent, which
        // is how main learns the choice changed.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == 7;
            }
        });
        // The kept function appears after the five other tiles, and 添加功能 stays last.
        assertEquals("[冷库, 经销商, 种苗厂, 冷库供货, 销售供货, " + kept + ", 添加功能]", names(grid).toString());
    }

    /**
     * Depth-first walk: a CheckBox is collected and not searched further, while any other
     * ViewGroup is searched child by child.
     */
    private static void collectBoxes(android.view.View view, List<CheckBox> boxes) {
        if (view instanceof CheckBox) {
            boxes.add((CheckBox) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectBoxes(((android.view.ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }
}
