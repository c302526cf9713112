/*
 * Tests the screen that lists forwarding clients' freight records and settles them.
 * openForwardingManage opens that screen from the dashboard as the sales manager. The first test
 * settles one record through its confirm dialog, then switches to the finished tab. The second
 * searches a client, reads its debt and settles the whole debt on a follow-up screen. Both tests
 * then check what was posted to the fake server.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-08 forwarding clients' debts and settling one record, F-09 settling a client's whole debt. */
public class MarketForwardingManageTest extends MarketTestBase {

    /**
     * Opens the forwarding screen from its dashboard tile and returns it without waiting for rows;
     * the tests fetch the rows themselves.
     */
    static Activity openForwardingManage() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_forwarding).performClick();
        return next(market);
    }

    @Test
    public void settlingARecordPaysItsRoundedFreightLessWhatWasPaid() throws Exception {
        Activity history = openForwardingManage();
        final ListView rows = historyRows(history);
        // The row count before settling lets the wait below detect that the settled record has
        // left the unsettled list.
        final int shown = rows.getAdapter().getCount();
        String text = screenText(history);
        // 王五: rint(10 x 0.5) = 5, 2 paid; 李四: rint(20 x 0.55) = 11
        assertTrue(text, text.contains("运费总计￥5\n"));
        assertTrue(text, text.contains("已结￥2\n"));
        assertTrue(text, text.contains("运费总计￥11\n"));
        inFirstRow(rows, R.id.tv_confirm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog asks for the freight still owed on the first record: its rounded freight 5
        // less the 2 already paid gives 3.
        assertEquals("确定结算￥3运费吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() == shown - 1;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/xserp/dyconfirm/v1").json();
        // The settled record is recid 2, action 1, paid 3; the last list request asked for state
        // 1, the unsettled records.
        assertEquals(2, sent.get("recid").getAsInt());
        assertEquals(1, sent.get("action").getAsInt());
        assertEquals(3, sent.get("realpay").getAsDouble(), 0);
        assertEquals(1, server.lastRequest("/mobapp/xserp/dyhist/v1").json().get("state").getAsInt());
        // 交易完成 lists the settled records: 王五's, now without its settle button
        click(history.findViewById(R.id.btn_finished));
        // The finished tab asks for state 2, and its row has its settle button hidden.
        assertEquals(android.view.View.GONE, inFirstRow(historyRows(history), R.id.tv_confirm).getVisibility());
        assertEquals(2, server.lastRequest("/mobapp/xserp/dyhist/v1").json().get("state").getAsInt());
        text = screenText(history);
        // Only the settled record, with freight 5, shows in the finished tab; the unsettled one
        // with freight 11 does not.
        assertTrue(text, text.contains("运费总计￥5\n") && !text.contains("运费总计￥11\n"));
    }

    @Test
    public void aClientFoundBySearchSettlesItsDebtInOneGo() throws Exception {
        final Activity history = openForwardingManage();
        ((EditText) history.findViewById(R.id.edtSearch)).setText("李四");
        // Typing a search term filters the client list; the wait holds until only the matching
        // client is left.
        final ListView clients = (ListView) history.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return clients.getAdapter().getCount() == 1;
            }
        });
        shadowOf(clients).performItemClick(0);
        // Picking the client loads its debt, and the last list request carries that client's name.
        assertEquals("欠款：120.60", text(history, R.id.tv_debt));
        settle();
        assertEquals("李四", server.lastRequest("/mobapp/xserp/dyhist/v1").json().get("kehu_name").getAsString());

        history.findViewById(R.id.btn_ok).performClick();
        final Activity batch = next(history);
        assertEquals("李四", text(batch, R.id.tv_name));
        // The settle button stays disabled both while the paid field is empty and after 0 is
        // entered.
        assertFalse(batch.findViewById(R.id.btn_ok).isEnabled());
        ((EditText) batch.findViewById(R.id.edt_actualPrice)).setText("0");
        assertFalse(batch.findViewById(R.id.btn_ok).isEnabled());
        // more than the debt is capped at the rounded debt
        ((EditText) batch.findViewById(R.id.edt_actualPrice)).setText("500");
        // Entering 500 against a debt of 120.60 is capped at the rounded debt, 121, and that
        // amount enables the button and is posted as realpay.
        assertEquals("121", text(batch, R.id.edt_actualPrice));
        assertTrue(batch.findViewById(R.id.btn_ok).isEnabled());
        batch.findViewById(R.id.btn_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(batch).peekNextStartedActivity() != null;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/xserp/dy_khbatch/v1").json();
        assertEquals("李四", sent.get("kehu_name").getAsString());
        assertEquals(121, sent.get("realpay").getAsDouble(), 0);
        assertTrue(screenText(next(batch)).contains("代运客户结算成功！"));
    }
}
