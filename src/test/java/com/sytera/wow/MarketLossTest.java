package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-14 recording a loss. */
public class MarketLossTest extends MarketTestBase {

    @Test
    public void lossOfTwoWithAReasonIsSentAndTotalled() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_loss).performClick();
        final Activity loss = next(market);
        ListView rows = historyRows(loss);
        assertFalse(loss.findViewById(R.id.btn_ok).isEnabled());
        inFirstRow(rows, R.id.tv_plus_amount).performClick();
        inFirstRow(rows, R.id.tv_plus_amount).performClick();
        inFirstRow(rows, R.id.tv_drop).performClick();
        AlertDialog reasons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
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
        JsonObject sent = server.lastRequest("/mobapp/xserp/shconfirm/v1").json();
        assertEquals("腐烂", sent.get("remarks").getAsString());
        JsonObject line = sent.getAsJsonArray("vegdata").get(0).getAsJsonObject();
        assertEquals("白菜", line.get("vegname").getAsString());
        assertEquals(2, line.get("amount").getAsDouble(), 0);
        assertTrue(screenText(next(loss)).contains("共计成功录入1种蔬菜损耗记录"));
    }
}
