/*
 * Tests recording a vegetable loss and the history of loss notes. The first test raises the first
 * line's amount, picks a reason and submits, then checks the request and the success screen. The
 * second seeds two loss notes through the fake server, opens the history, checks how each row
 * shows its reason, deletes a note and changes the first row's date.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-14 recording a loss, F-15 its history. */
public class MarketLossTest extends MarketTestBase {

    /**
     * Starting from the dashboard tile, the screen opens with submit disabled until a line has an
     * amount.
     */
    @Test
    public void lossOfTwoWithAReasonIsSentAndTotalled() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_loss).performClick();
        final Activity loss = next(market);
        ListView rows = historyRows(loss);
        assertFalse(loss.findViewById(R.id.btn_ok).isEnabled());
        // Two clicks on the plus button raise the first line's amount from 0 to 2, which the total
        // then shows as 2.00.
        inFirstRow(rows, R.id.tv_plus_amount).performClick();
        inFirstRow(rows, R.id.tv_plus_amount).performClick();
        inFirstRow(rows, R.id.tv_drop).performClick();
        AlertDialog reasons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The first reason of the dialog is sent as the note's remark.
        shadowOf(reasons.getListView()).performItemClick(0);
        assertEquals("损耗合计：2.00", text(loss, R.id.tv_totalAmount));
        assertTrue(loss.findViewById(R.id.btn_ok).isEnabled());

        loss.findViewById(R.id.btn_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(loss).peekNextStartedActivity() != null;
            }
        });
        // The note goes out with the remark and one line holding the vegetable and its amount of
        // 2.
        JsonObject sent = server.lastRequest("/mobapp/xserp/shconfirm/v1").json();
        assertEquals("腐烂", sent.get("remarks").getAsString());
        JsonObject line = sent.getAsJsonArray("vegdata").get(0).getAsJsonObject();
        assertEquals("白菜", line.get("vegname").getAsString());
        assertEquals(2, line.get("amount").getAsDouble(), 0);
        assertTrue(screenText(next(loss)).contains("共计成功录入1种蔬菜损耗记录"));
    }

    @Test
    public void lossHistoryShowsTheFirstLineWithItsReasonDeletesAndReDates() throws Exception {
        // Seeds one note with a remark and one with an empty remark, to check both row formats.
        post("/mobapp/xserp/shconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"remarks\":\"冻伤\","
                + "\"vegdata\":[{\"vegname\":\"番茄\",\"amount\":3}]}");
        post("/mobapp/xserp/shconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"remarks\":\"\","
                + "\"vegdata\":[{\"vegname\":\"白菜\",\"amount\":1.5}]}");
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_loss).performClick();
        Activity loss = next(market);
        loss.findViewById(R.id.tv_viewHistory).performClick();
        Activity history = next(loss);
        ListView rows = historyRows(history);
        String text = screenText(history);
        // A row shows its remark in parentheses after the amount; the row with an empty remark
        // shows the amount alone.
        assertTrue(text, text.contains("损耗数 3.0(冻伤)\n"));
        assertTrue(text, text.contains("损耗数 1.5\n"));

        // The stored note count is read before the delete so the assertion can check that exactly
        // one note went.
        int notes = server.collection("xs_sh").size();
        inFirstRow(rows, R.id.tv_delete).performClick();
        confirmAndWaitForToast();
        assertEquals("损耗记录删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(notes - 1, server.collection("xs_sh").size());

        // Changing the date posts the date-modify request with the data type "sh", which marks it
        // as a loss note.
        reDateFirstRow(history);
        assertEquals("损耗记录时间修改成功！", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastRequest("/mobapp/xserp/recdatemod/v1").json();
        assertEquals("sh", sent.get("data_type").getAsString());
        assertTrue(sent.toString(), sent.get("recdate_mod").getAsString().startsWith("2016-05-18"));
    }
}
