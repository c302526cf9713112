/*
 * Tests the market delivery screens against stub server data. openDelivery opens the delivery
 * screen from the market main page as xsmgr and waits for the bill summary to load. The tests edit
 * a line's amount through the dialog fragment tagged "edit" and check the recomputed summary and
 * the confirmation payload. Others check that a zero amount is refused, that the dialog is dropped
 * on recreation, that every bill of a truck is confirmed by plate, and that history records can be
 * deleted and re-dated. A finished confirmation is detected by the screen starting its next
 * activity.
 */
package com.sytera.wow;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.sytera.wow.stub.StubServer;
import com.sytera.wow.ui.activity.market.MarketDeliveryMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-05 receiving a delivery, F-06 its history, F-07 to F-09 forwarding records. */
public class MarketDeliveryTest extends MarketTestBase {

    static Activity openDelivery() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_delivery).performClick();
        final Activity delivery = next(market);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The summary stays empty until the bill loads, so non-empty text marks the screen
                // as ready.
                return text(delivery, R.id.tv_sumInfo).length() > 0;
            }
        });
        return delivery;
    }

    @Test
    public void receivingABillWithAnEditedAmountSendsItsLines() throws Exception {
        final Activity delivery = openDelivery();
        assertEquals("共150.00箱 合计￥350.00", text(delivery, R.id.tv_sumInfo));
        assertEquals("云A12345", text(delivery, R.id.tv_plate));
        ListView lines = (ListView) delivery.findViewById(R.id.lv_content);
        // populateItems lays out the rows so that child 0 exists to be tapped.
        shadowOf(lines).populateItems();
        lines.getChildAt(0).findViewById(R.id.tv_count).performClick();
        // settle lets the dialog fragment's transaction run so that findFragmentByTag can find it.
        settle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) delivery).getSupportFragmentManager().findFragmentByTag("edit");
        EditText amount = (EditText) dialog.getDialog().findViewById(R.id.textView);
        amount.setText("80");
        // IME DONE submits the typed value to the line.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 白菜: 80 received of 100, the bill's total cost stays, so the unit cost is 200 / 80
        assertEquals("共130.00箱 合计￥350.00", text(delivery, R.id.tv_sumInfo));
        // Changing 100 boxes of 白菜 to 80 gives 150−100+80 = 130 boxes, while the 350 total stays;
        // the row's unit cost becomes 200/80 = 2.50.
        assertEquals("￥2.50", text(lines.getChildAt(0), R.id.tv_unitPrice));

        delivery.findViewById(R.id.btn_delivery_ok).performClick();
        // Waiting for a started activity marks that the confirmation reply has come back.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(delivery).peekNextStartedActivity() != null;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/xserp/dhconfirm/v1").json();
        assertEquals(101, sent.get("lkyd_id").getAsInt());
        // The body carries bill id 101 and the line's edited amount and recomputed unit cost.
        assertEquals(80, sent.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        assertEquals(2.5, sent.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("unitcost").getAsDouble(), 0);
        Activity finish = next(delivery);
        assertTrue(screenText(finish), screenText(finish).contains("冷库到货处理成功！"));
    }

    @Test
    public void anOpenAmountDialogClosesWhenTheScreenIsRecreated() throws Exception {
        // A fresh controller on the same intent is built so that the test can call recreate on it.
        ActivityController<MarketDeliveryMainActivity> screen = Robolectric.buildActivity(
                MarketDeliveryMainActivity.class, openDelivery().getIntent()).setup();
        final Activity delivery = screen.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(delivery, R.id.tv_sumInfo).length() > 0;
            }
        });
        ListView lines = (ListView) delivery.findViewById(R.id.lv_content);
        shadowOf(lines).populateItems();
        lines.getChildAt(0).findViewById(R.id.tv_count).performClick();
        settle();
        // recreate destroys and rebuilds the activity, and the rebuilt one must not restore the
        // dialog.
        FragmentActivity recreated = screen.recreate().get();
        settle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    @Test
    public void anAmountOfZeroIsRefused() throws Exception {
        Activity delivery = openDelivery();
        ListView lines = (ListView) delivery.findViewById(R.id.lv_content);
        shadowOf(lines).populateItems();
        // The count shown before editing is kept so the refusal can be checked against it.
        String before = text(lines.getChildAt(0), R.id.tv_count);
        lines.getChildAt(0).findViewById(R.id.tv_count).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) delivery).getSupportFragmentManager().findFragmentByTag("edit");
        EditText amount = (EditText) dialog.getDialog().findViewById(R.id.textView);
        amount.setText("0");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Zero is rejected with a toast, and the row keeps its old count.
        assertEquals("值必须大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(lines.getChildAt(0), R.id.tv_count));
    }

    @Test
    public void receivingByPlateConfirmsEveryBillOfTheTruck() throws Exception {
        final Activity delivery = openDelivery();
        // The plate radio button switches the list from lines to the truck's bills, and two bills
        // are expected.
        delivery.findViewById(R.id.rbtn_plateNum).performClick();
        final ListView bills = (ListView) delivery.findViewById(R.id.lv_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bills.getAdapter().getCount() == 2;
            }
        });
        shadowOf(bills).populateItems();
        String text = screenText(delivery);
        assertTrue(text, text.contains("单号:YD20160520002"));
        assertTrue(text, text.contains("共80.00箱 合计￥120.00"));
        // Clearing the recorded requests leaves only those the confirm tap triggers, so the count
        // below is exact.
        server.clearRequests();
        delivery.findViewById(R.id.btn_delivery_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(delivery).peekNextStartedActivity() != null;
            }
        });
        int sent = 0;
        for (StubServer.Received request : server.requests()) {
            sent += request.path.equals("/mobapp/xserp/dhconfirm/v1") ? 1 : 0;
        }
        // One confirmation is sent per bill, two in all, and the success text reports 成功2条.
        assertEquals(2, sent);
        assertTrue(screenText(next(delivery)).contains("冷库到货处理完成，成功2条！"));
    }

    @Test
    public void deliveryHistoryDeletesAndReDatesARecord() throws Exception {
        // Two records are seeded through the confirmation endpoint before the screen opens, so the
        // history holds known rows: 30 boxes for 60 and 10 boxes for 15.
        post("/mobapp/xserp/dhconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"lk_guid\":\"lk-0002\",\"lkyd_id\":900,"
                + "\"vegdata\":[{\"vegname\":\"白菜\",\"amount\":30,\"unitcost\":2,\"totalcost\":60}]}");
        post("/mobapp/xserp/dhconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"lk_guid\":\"lk-0002\",\"lkyd_id\":901,"
                + "\"vegdata\":[{\"vegname\":\"土豆\",\"amount\":10,\"unitcost\":1.5,\"totalcost\":15}]}");
        Activity delivery = openDelivery();
        delivery.findViewById(R.id.tv_viewHistory).performClick();
        Activity history = next(delivery);
        ListView rows = historyRows(history);
        String text = screenText(history);
        assertTrue(text, text.contains("共30.00箱 合计￥60.00"));
        assertTrue(text, text.contains("共10.00箱 合计￥15.00"));

        // The size of xs_dh is taken before deleting; a confirmed delete must remove exactly one
        // record.
        int records = server.collection("xs_dh").size();
        inFirstRow(rows, R.id.tv_delete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The delete tap shows a confirmation dialog, and confirmAndWaitForToast answers it.
        confirmAndWaitForToast();
        assertEquals("冷库到货记录删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(records - 1, server.collection("xs_dh").size());

        // reDateFirstRow changes the date of the first remaining row; the request names the record
        // kind dh and carries the new date.
        reDateFirstRow(history);
        assertEquals("冷库到货时间修改成功！", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastRequest("/mobapp/xserp/recdatemod/v1").json();
        assertEquals("dh", sent.get("data_type").getAsString());
        assertTrue(sent.toString(), sent.get("recdate_mod").getAsString().startsWith("2016-05-18"));
    }
}
