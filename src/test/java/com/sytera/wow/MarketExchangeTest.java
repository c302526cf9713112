/*
 * Tests moving stock from the logged-in point of sale to another one and the history of such
 * moves. openExchange logs in as a sales manager and opens the exchange screen once its stock and
 * target list have loaded. addLine uses that screen to pick a vegetable and enter an amount. The
 * first test checks the totals shown and the request posted to the fake server. The second checks
 * that an amount above the stock is cut to the stock. The third seeds two notes through the
 * server, then checks the outgoing and incoming tabs of the history and deletes one outgoing note.
 */
package com.sytera.wow;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-12 exchange to another point of sale, F-13 its history. */
public class MarketExchangeTest extends MarketTestBase {

    /**
     * Opens the exchange screen from the dashboard tile and returns it only after both the stock
     * request has reached the server and the target spinner has an adapter, so callers can read
     * targets and stock at once.
     */
    static Activity openExchange() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_exchange).performClick();
        final Activity exchange = next(market);
        // The stock request alone is not enough here: the spinner adapter is filled separately,
        // and reading it earlier would fail on a null adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/xserp/kc/v1") != null
                        && ((Spinner) exchange.findViewById(R.id.spn_destMarketName)).getAdapter() != null;
            }
        });
        settle();
        return exchange;
    }

    /**
     * Adds one line to the exchange note: the vegetable field opens the name picker, the amount
     * goes into the amount field, and the add button puts the line into the running totals.
     */
    static void addLine(Activity exchange, String vegname, String amount) {
        // Runs pending main-looper work first so that the click on the vegetable field is not
        // dropped by work still queued from the previous line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        exchange.findViewById(R.id.edt_exchange_vegetable).performClick();
        pickName(exchange, vegname);
        ((EditText) exchange.findViewById(R.id.edt_amount)).setText(amount);
        exchange.findViewById(R.id.btn_exchange_add).performClick();
    }

    @Test
    public void exchangeToTheOtherPointOfSaleSendsLinesCostedFromStock() throws Exception {
        final Activity exchange = openExchange();
        Spinner targets = (Spinner) exchange.findViewById(R.id.spn_destMarketName);
        // the other points of sale, not the own xs-0001
        assertEquals(3, targets.getAdapter().getCount());
        assertEquals("xs-0002", ((OrganizationLiteModel) targets.getSelectedItem()).id);
        // 白菜 500 at 1.5, 番茄 200 at 1.5
        addLine(exchange, "白菜", "40");
        addLine(exchange, "番茄", "10");
        // With both lines at a unit cost of 1.5, the boxes are 40 + 10 = 50 and the total is 40 ×
        // 1.5 + 10 × 1.5 = 60 + 15 = 75.
        assertEquals("共50.00箱 合计￥75.00", text(exchange, R.id.tv_sumInfo));
        // Empties the queue of started activities, so the wait below sees only the screen started
        // by the confirm button.
        while (shadowOf(exchange).getNextStartedActivity() != null) {
            // the vegetable lists started before
        }
        settle();
        exchange.findViewById(R.id.btn_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(exchange).peekNextStartedActivity() != null;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/xserp/thconfirm/v1").json();
        assertEquals("xs-0002", sent.get("dst_xs_guid").getAsString());
        JsonArray lines = sent.getAsJsonArray("vegdata");
        // The first line is costed from stock: 40 boxes × 1.5 = 60.
        assertEquals(60, lines.get(0).getAsJsonObject().get("totalcost").getAsDouble(), 0);
        assertTrue(screenText(next(exchange)).contains("调货出库处理成功！"));
    }

    @Test
    public void anAmountAboveTheStockIsCutToTheStock() throws Exception {
        Activity exchange = openExchange();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        exchange.findViewById(R.id.edt_exchange_vegetable).performClick();
        pickName(exchange, "番茄");
        assertEquals("库存：200.00", text(exchange, R.id.tv_inventory));
        ((EditText) exchange.findViewById(R.id.edt_amount)).setText("500");
        assertEquals("200.0", text(exchange, R.id.edt_amount));
    }

    @Test
    public void historyShowsOutgoingNotesWithTheirTargetAndIncomingOnesWithTheirSource() throws Exception {
        // Seeds one outgoing note from xs-0001 and one incoming note to it, so both history tabs
        // have a row to show.
        post("/mobapp/xserp/thconfirm/v1", "{\"xs_guid\":\"xs-0001\",\"dst_xs_guid\":\"xs-0002\","
                + "\"vegdata\":[{\"vegname\":\"白菜\",\"amount\":12,\"unitcost\":2.5,\"totalcost\":30}]}");
        post("/mobapp/xserp/thconfirm/v1", "{\"xs_guid\":\"xs-0002\",\"dst_xs_guid\":\"xs-0001\","
                + "\"vegdata\":[{\"vegname\":\"萝卜\",\"amount\":7,\"unitcost\":1,\"totalcost\":7}]}");
        Activity exchange = openExchange();
        exchange.findViewById(R.id.tv_viewHistory).performClick();
        final Activity history = next(exchange);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/org/list/v1") != null;
            }
        });
        settle();
        android.widget.ListView rows = historyRows(history, R.id.listView);
        String text = screenText(history);
        assertTrue(text, text.contains("调入点：曲靖销售点"));
        assertTrue(text, text.contains("共12.00箱 合计￥30.00"));
        // The outgoing tab must not list the incoming note, so its vegetable must be absent from
        // the screen.
        assertTrue(text, !text.contains("萝卜"));
        // The number of stored notes is read before the delete so the assertion below can check
        // that exactly one note was removed.
        int notes = server.collection("xs_th").size();
        inFirstRow(rows, R.id.tv_delete).performClick();
        confirmAndWaitForToast();
        assertEquals("调货出库记录删除成功！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(notes - 1, server.collection("xs_th").size());

        // Switches to the incoming tab, where the row names its source instead of its target and
        // offers no delete button.
        history.findViewById(R.id.btn_exchange_in).performClick();
        rows = historyRows(history, R.id.listView);
        text = screenText(history);
        assertTrue(text, text.contains("调出点：曲靖销售点"));
        assertTrue(text, text.contains("共7.00箱 合计￥7.00"));
        assertEquals(android.view.View.GONE, inFirstRow(rows, R.id.tv_delete).getVisibility());
    }
}
