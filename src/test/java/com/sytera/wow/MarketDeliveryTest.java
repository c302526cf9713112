package com.sytera.wow;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
        shadowOf(lines).populateItems();
        lines.getChildAt(0).findViewById(R.id.tv_count).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) delivery).getSupportFragmentManager().findFragmentByTag("edit");
        EditText amount = (EditText) dialog.getDialog().findViewById(R.id.textView);
        amount.setText("80");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 白菜: 80 received of 100, the bill's total cost stays, so the unit cost is 200 / 80
        assertEquals("共130.00箱 合计￥350.00", text(delivery, R.id.tv_sumInfo));
        assertEquals("￥2.50", text(lines.getChildAt(0), R.id.tv_unitPrice));

        delivery.findViewById(R.id.btn_delivery_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(delivery).peekNextStartedActivity() != null;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/xserp/dhconfirm/v1").json();
        assertEquals(101, sent.get("lkyd_id").getAsInt());
        assertEquals(80, sent.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        assertEquals(2.5, sent.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("unitcost").getAsDouble(), 0);
        Activity finish = next(delivery);
        assertTrue(screenText(finish), screenText(finish).contains("冷库到货处理成功！"));
    }

    static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }
}
