/*
 * Tests the stock correction screen, which changes the amounts and costs of stock lines, removes
 * lines and adds vegetables not yet in stock. openInventory opens it once its list and reasons
 * dictionary have loaded. row finds a vegetable's row by its name. submit confirms and waits for
 * the result screen. The tests change lines, toggle removal and add a picked vegetable, then check
 * the posted save and delete lists and the server's stock. screenTextOf and checkBoxIn walk view
 * trees for the vegetable picker.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sytera.wow.ui.activity.market.SelectVegetablesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-16 stock correction. */
public class MarketInventoryTest extends MarketTestBase {

    /**
     * Opens the correction screen from its dashboard tile and returns it once its rows and the
     * dictionary request are in.
     */
    static Activity openInventory() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_inventory).performClick();
        Activity inventory = next(market);
        // Waits for the stock rows first, then for the dictionary request, which the reason dialog
        // and the vegetable picker are expected to need.
        historyRows(inventory);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/sysman/dic/list/v1") != null;
            }
        });
        settle();
        return inventory;
    }

    /** The row of the list that shows the vegetable. */
    static View row(Activity inventory, String vegname) {
        // The rows live in the list inside the pull-to-refresh view, not in the view found by the
        // id.
        ListView list = ((com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView)
                inventory.findViewById(R.id.lv_content)).getRefreshableView();
        // Lays out the rows before each search, because a click can rebuild the list and leave
        // earlier child views stale.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_vegetableName);
            if (name != null && name.getText().toString().equals(vegname)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test at once, naming the vegetable.
        throw new AssertionError("no row of " + vegname);
    }

    /**
     * Submits the correction and returns when a next screen has been started.
     */
    static void submit(final Activity inventory) throws Exception {
        settle();
        // Drops screens started before, such as the reason dialog's or picker's, so the wait sees
        // only the screen started by the submit.
        while (shadowOf(inventory).getNextStartedActivity() != null) {
            // screens started before
        }
        inventory.findViewById(R.id.btn_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(inventory).peekNextStartedActivity() != null;
            }
        });
    }

    @Test
    public void correctingOneLineAndRemovingAnotherSendsBoth() throws Exception {
        Activity inventory = openInventory();
        // Submit stays disabled while nothing has changed.
        assertFalse(inventory.findViewById(R.id.btn_ok).isEnabled());
        // 白菜 500 at 1.50: one more box, one yuan more
        row(inventory, "白菜").findViewById(R.id.tv_plus_amount).performClick();
        row(inventory, "白菜").findViewById(R.id.tv_plus_cost).performClick();
        // One box more turns 500 into 501.00 in the amount field.
        assertEquals("501.00", ((TextView) row(inventory, "白菜").findViewById(R.id.edt_amount)).getText().toString());
        row(inventory, "白菜").findViewById(R.id.tv_drop).performClick();
        AlertDialog reasons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The first reason of the list becomes the line's remark, "偿还" in the request.
        shadowOf(reasons.getListView()).performItemClick(0);
        row(inventory, "番茄").findViewById(R.id.tv_delete).performClick();
        // Marking a line for removal shows its state label and enables submit.
        assertEquals(View.VISIBLE, row(inventory, "番茄").findViewById(R.id.tv_state).getVisibility());
        assertTrue(inventory.findViewById(R.id.btn_ok).isEnabled());

        submit(inventory);
        JsonObject sent = server.lastRequest("/mobapp/xserp/kcmod/v1").json();
        JsonObject saved = sent.getAsJsonArray("data_save").get(0).getAsJsonObject();
        assertEquals("白菜", saved.get("vegname").getAsString());
        // One yuan more on the unit cost gives 2.50, and 501 boxes × 2.50 = 1252.5.
        assertEquals(1252.5, saved.get("totalcost").getAsDouble(), 0);
        assertEquals("偿还", saved.get("remarks").getAsString());
        assertEquals("番茄", sent.getAsJsonArray("data_del").get(0).getAsJsonObject().get("vegname").getAsString());
        assertTrue(screenText(next(inventory)).contains("库存调整成功！"));
        // After the submit, the server's stock has no removed vegetable, and the corrected one
        // holds 501 boxes.
        for (JsonObject line : server.collection("xs_inventory")) {
            assertFalse(line.get("vegname").getAsString().equals("番茄"));
            assertTrue(!line.get("vegname").getAsString().equals("白菜") || line.get("amount").getAsDouble() == 501);
        }
    }

    @Test
    public void nothingChangedKeepsSubmitClosed() throws Exception {
        Activity inventory = openInventory();
        // marking a line for removal and unmarking it leaves nothing to send
        View cabbage = row(inventory, "白菜");
        // A single removal mark enables submit; a second click on the same button clears the mark,
        // and submit is disabled again.
        cabbage.findViewById(R.id.tv_delete).performClick();
        assertTrue(inventory.findViewById(R.id.btn_ok).isEnabled());
        cabbage.findViewById(R.id.tv_delete).performClick();
        assertFalse(inventory.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void aVegetableNotInStockIsAddedWithItsAmountAndCost() throws Exception {
        Activity inventory = openInventory();
        inventory.findViewById(R.id.btn_add_vegetable).performClick();
        // The add button starts the picker for a result; the test builds the picker itself from
        // the started intent.
        Intent pick = shadowOf(inventory).getNextStartedActivityForResult().intent;
        Activity select = Robolectric.buildActivity(SelectVegetablesActivity.class, pick).setup().get();
        ListView names = (ListView) select.findViewById(R.id.lv_vegetables);
        // the dictionary less what is in stock: 菠菜
        assertEquals(1, names.getAdapter().getCount());
        shadowOf(names).populateItems();
        // Ticks the check box of the row that shows the wanted vegetable.
        for (int i = 0; i < names.getChildCount(); i++) {
            if (screenTextOf(names.getChildAt(i)).contains("菠菜")) {
                checkBoxIn(names.getChildAt(i)).performClick();
            }
        }
        select.findViewById(R.id.btnSubmit).performClick();
        // Hands the picker's result to the correction screen as if the picker had finished, which
        // adds the picked vegetable as a new row.
        shadowOf(inventory).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ((EditText) row(inventory, "菠菜").findViewById(R.id.edt_amount)).setText("20");
        ((EditText) row(inventory, "菠菜").findViewById(R.id.edt_cost)).setText("2");

        submit(inventory);
        JsonArray saved = server.lastRequest("/mobapp/xserp/kcmod/v1").json().getAsJsonArray("data_save");
        assertEquals(1, saved.size());
        assertEquals("菠菜", saved.get(0).getAsJsonObject().get("vegname").getAsString());
        // The new line is costed as 20 boxes × 2 = 40 and is the only line in the save list.
        assertEquals(40, saved.get(0).getAsJsonObject().get("totalcost").getAsDouble(), 0);
    }

    /**
     * Returns a TextView's own text, or the texts of a group's children each followed by a
     * newline, searched depth first; any other view gives an empty string.
     */
    static String screenTextOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // The ViewGroup check in the loop condition ends the loop at once for a view that is no
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(screenTextOf(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    /**
     * Returns the first CheckBox found depth first in the view tree, or null when there is none.
     */
    static CheckBox checkBoxIn(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox box = checkBoxIn(((ViewGroup) view).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }
}
