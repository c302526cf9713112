/*
 * Tests editing and deleting the forwarding records of a delivery bill. openForwardingRecords
 * opens the delivery screen through MarketDeliveryTest, shows the forwarding records of the first
 * bill and lays out the rows. The tests edit a record's client, refuse an empty client name and
 * delete a record. forwardingRecord then looks the record up in the fake server's "dy" collection
 * to check the stored result.
 */
package com.sytera.wow;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-07 editing and deleting forwarding records, F-08 settling one, F-09 settling a client's debt. */
public class MarketForwardingTest extends MarketTestBase {

    /** The delivery screen showing the forwarding records of the first bill. */
    static Activity openForwardingRecords() throws Exception {
        // The delivery screen comes from the delivery test, so this screen depends on that test's
        // setup and seed data.
        final Activity delivery = MarketDeliveryTest.openDelivery();
        delivery.findViewById(R.id.btn_forwarding_note).performClick();
        final ListView rows = (ListView) delivery.findViewById(R.id.lv_content);
        // The record list is filled from a server reply, so the test waits for a first row before
        // laying out the rows.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getCount() > 0;
            }
        });
        // Lays out the list's child views so inFirstRow can find buttons inside the first row.
        shadowOf(rows).populateItems();
        return delivery;
    }

    @Test
    public void editingAForwardingRecordSendsTheNewClient() throws Exception {
        Activity delivery = openForwardingRecords();
        String text = screenText(delivery);
        assertTrue(text, text.contains("李四(联系电话：13900000002)"));
        assertTrue(text, text.contains("王五(联系电话：无)"));
        ListView rows = (ListView) delivery.findViewById(R.id.lv_content);
        // Keeps the row's amount so the edit screen can be checked to open prefilled with the same
        // amount.
        String amount = ((android.widget.TextView) inFirstRow(rows, R.id.tv_count)).getText().toString();
        inFirstRow(rows, R.id.tv_edit).performClick();
        final Activity edit = next(delivery);
        assertEquals(amount, text(edit, R.id.edt_amount));
        ((EditText) edit.findViewById(R.id.edt_name)).setText("赵六");
        ((EditText) edit.findViewById(R.id.edt_freight)).setText("0.6");
        ((EditText) edit.findViewById(R.id.edt_unit_price)).setText("3.5");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // The new freight and unit price go out in the request, while the client name is checked
        // in the stored record, after the server has applied the change.
        JsonObject sent = server.lastRequest("/mobapp/lkerp/dymod/v1").json();
        assertEquals(0.6, sent.get("logiprice").getAsDouble(), 0);
        assertEquals(3.5, sent.get("unitprice").getAsDouble(), 0);
        assertEquals("赵六", forwardingRecord(sent.get("recid").getAsInt()).get("kehu_name").getAsString());
    }

    @Test
    public void aRecordWithoutClientNameIsRefused() throws Exception {
        Activity delivery = openForwardingRecords();
        inFirstRow((ListView) delivery.findViewById(R.id.lv_content), R.id.tv_edit).performClick();
        Activity edit = next(delivery);
        ((EditText) edit.findViewById(R.id.edt_name)).setText("");
        // An empty client name stops the submit on the screen with a toast, before any modify
        // request reaches the server.
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入代运客户名字！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("/mobapp/lkerp/dymod/v1"));
    }

    @Test
    public void deletingAForwardingRecordDropsItsRow() throws Exception {
        final Activity delivery = openForwardingRecords();
        final ListView rows = (ListView) delivery.findViewById(R.id.lv_content);
        int shown = rows.getAdapter().getCount();
        // Deleting asks for confirmation first; the dialog's positive button sends the delete
        // request.
        inFirstRow(rows, R.id.tv_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/lkerp/dydel/v1") != null;
            }
        });
        // Lets the screen handle the reply, so the list already has the deleted row removed when
        // it is counted.
        settle();
        assertEquals(shown - 1, rows.getAdapter().getCount());
        assertNull(forwardingRecord(server.lastRequest("/mobapp/lkerp/dydel/v1").json().get("recid").getAsInt()));
    }

    /**
     * Scans the server's forwarding records in order and returns the first one with the given
     * recid, or null when none has it, which the delete test relies on.
     */
    static JsonObject forwardingRecord(int recid) {
        for (JsonObject record : server.collection("dy")) {
            if (record.get("recid").getAsInt() == recid) {
                return record;
            }
        }
        return null;
    }
}
