/*
 * Tests of selling from stock in two steps and of the sales records list. `sell` opens the sale
 * from the home tile, types an amount on the first stock line (白菜, unit cost 2) and moves on.
 * `submit` waits for the client list, types the customer and prepayment, waits for the name
 * suggestions, then confirms. Sales post to `xsadd`, with `khadd` first when the client is new.
 * The seeded 李四 (700 owed of 1000, warn at 800) exercises the credit checks. The records screen
 * queries `xshist` by `state`, 1 for open and 2 for finished, can be narrowed to one client, and
 * deletes through `xsdel`.
 */
package com.sytera.wow;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.wow.ui.activity.market.MarketAddSalesNoteActivity;
import com.sytera.wow.ui.activity.market.MarketAddSalesNoteFinishActivity;
import com.sytera.wow.ui.activity.market.MarketFinishActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientDetailActivity;
import com.sytera.wow.ui.activity.market.MarketSalesHistoryActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-17 selling from stock, F-18 the sales records. */
public class SalesNotesTest extends SalesTestBase {

    /** Step 1 from the home tile 出货 (307): sells amount of the first stock line (白菜 at 2) and goes on. */
    private static MarketAddSalesNoteFinishActivity sell(String amount) throws Exception {
        openMarket();
        openTile(home, 307);
        MarketAddSalesNoteActivity stock = next(home);
        ListView list = listOf(stock, R.id.lv_content, 2);
        View cabbage = row(list, 0);
        assertEquals("白菜", text(cabbage, R.id.tv_vegetableName));
        // Every total in these tests is the amount times this unit cost of 2.
        assertEquals("2.00", text(cabbage, R.id.edt_cost));
        ((EditText) cabbage.findViewById(R.id.edt_amount)).setText(amount);
        return tap(stock, R.id.btn_ok);
    }

    /** Step 2: the customer (its suggestions shown) and prepayment, then 确定. */
    private static void submit(final MarketAddSalesNoteFinishActivity finish, final String client, String imprest) throws Exception {
        // Waiting for `kh/v1` makes sure the suggestions come from the loaded client list. With an
        // empty client name no suggestions appear, so the wait accepts that case at once.
        waitForRequest("/mobapp/xserp/kh/v1");
        ((EditText) finish.findViewById(R.id.edt_accountName)).setText(client);
        ((EditText) finish.findViewById(R.id.edt_imprest)).setText(imprest);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return client.isEmpty() || finish.findViewById(R.id.listView).getVisibility() == View.VISIBLE;
            }
        });
        click(finish, R.id.btn_ok);
    }

    @Test
    public void sellingToAClientSendsTheNoteAndShowsSuccess() throws Exception {
        MarketAddSalesNoteFinishActivity finish = sell("10");
        // 10 boxes × 2 = ￥20.
        assertEquals("共10.00箱 合计￥20.00", text(finish, R.id.tv_totalCost));
        submit(finish, "张三", "5");
        waitForRequest("/mobapp/xserp/xsadd/v1");
        JsonObject note = server.lastRequest("/mobapp/xserp/xsadd/v1").json();
        assertEquals("张三", note.get("kehu_name").getAsString());
        assertEquals(5, note.get("imprest").getAsInt());
        // Prepaying 5 of 20 leaves the named client owing, and the note stays at state 1. The
        // walk-in and new-client tests below, where prepayment and write-off cover the whole
        // total, get state 2.
        assertEquals(1, note.get("state").getAsInt());
        assertEquals("xs-0001", note.get("xs_guid").getAsString());
        JsonObject line = note.getAsJsonArray("vegdata").get(0).getAsJsonObject();
        assertEquals("白菜", line.get("vegname").getAsString());
        assertEquals(20, line.get("totalprice").getAsInt());
        Activity done = finished(finish);
        assertTrue(done instanceof MarketFinishActivity);
        assertTrue(screenText(done).contains("出货成功！"));
    }

    @Test
    public void walkInSaleMayWriteOffAtMostATenth() throws Exception {
        MarketAddSalesNoteFinishActivity finish = sell("10");
        // A walk-in sale may write off at most a tenth of 20, which is 2. A prepayment of 17
        // leaves 3 and is refused; 18 leaves 2 and is accepted. An empty client is sent as "" and
        // the note is completed at once.
        submit(finish, "", "17");
        assertEquals("抹账金额不能超过￥2!", toast());
        assertNull(server.lastRequest("/mobapp/xserp/xsadd/v1"));
        ((EditText) finish.findViewById(R.id.edt_imprest)).setText("18");
        click(finish, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xsadd/v1");
        JsonObject note = server.lastRequest("/mobapp/xserp/xsadd/v1").json();
        assertEquals(2, note.get("state").getAsInt());
        assertEquals("", note.get("kehu_name").getAsString());
    }

    @Test
    public void saleOverTheCreditLimitAsksToRaiseIt() throws Exception {
        // 李四 owes 700 of a 1000 limit: 200 × 2 = 400 more is over it
        MarketAddSalesNoteFinishActivity finish = sell("200");
        submit(finish, "李四", "");
        // The remaining credit is 1000 − 700 = 300, against 400. Confirming opens 李四's detail,
        // which refuses to keep the old limit: 700 + 400 = 1100 is the least that covers this
        // sale.
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("李四额度还剩￥300，要进￥400的货，点确定修改额度"));
        assertNull(server.lastRequest("/mobapp/xserp/xsadd/v1"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        MarketSalesClientDetailActivity detail = next(finish);
        assertEquals("李四", text(detail, R.id.edt_name));
        click(detail, R.id.btn_submit);
        assertEquals("赊账额度至少要调整到￥1100.00才能保证本次出货！", toast());
        ((EditText) detail.findViewById(R.id.edt_credit_limit)).setText("1100");
        click(detail, R.id.btn_submit);
        waitForRequest("/mobapp/xserp/khmod/v1");
        assertEquals(1100, server.lastRequest("/mobapp/xserp/khmod/v1").json().get("credit_limit").getAsInt());
    }

    @Test
    public void saleReachingTheWarnLevelWarnsAndStillSells() throws Exception {
        // 700 + 60 × 2 = 820 reaches the warn level 800 but stays within the limit 1000
        MarketAddSalesNoteFinishActivity finish = sell("60");
        submit(finish, "李四", "");
        // The remaining credit is 1000 − 820 = 180. The warning is only a toast, and the note is
        // still posted.
        assertEquals("李四额度还剩￥180!", toast());
        waitForRequest("/mobapp/xserp/xsadd/v1");
        assertEquals("李四", server.lastRequest("/mobapp/xserp/xsadd/v1").json().get("kehu_name").getAsString());
    }

    @Test
    public void saleToANewClientAddsTheClientFirst() throws Exception {
        // An unknown name makes the sale create the client first, with the default limits and the
        // typed company name. The prepayment of 20 covers the whole 20, so the note is posted at
        // state 2.
        MarketAddSalesNoteFinishActivity finish = sell("10");
        ((EditText) finish.findViewById(R.id.edt_companyName)).setText("王家饭店");
        submit(finish, "王五", "20");
        waitForRequest("/mobapp/xserp/xsadd/v1");
        JsonObject client = server.lastRequest("/mobapp/xserp/khadd/v1").json();
        assertEquals("王五", client.get("name").getAsString());
        assertEquals(50000, client.get("credit_limit").getAsInt());
        assertEquals(40000, client.get("credit_warn").getAsInt());
        JsonObject note = server.lastRequest("/mobapp/xserp/xsadd/v1").json();
        assertEquals("王五", note.get("kehu_name").getAsString());
        assertEquals(2, note.get("state").getAsInt());
    }

    @Test
    public void salesRecordsShowEachNotesClientAndDebt() throws Exception {
        MarketMainActivity market = openMarket();
        MarketSalesHistoryActivity history = tap(market, R.id.tv_viewSalesNote);
        ListView list = listOf(history, R.id.lv_content, 1);
        // The records open on state 1. Row 0's debt is 500 − 100 prepaid − 0 settled − 0 written
        // off = 400.
        assertEquals(1, server.lastRequest("/mobapp/xserp/xshist/v1").json().get("state").getAsInt());
        View open = row(list, 0);
        assertEquals("张三", text(open, R.id.tv_kh));
        assertEquals("等待结算", text(open, R.id.tv_state));
        assertEquals("预付￥100  已结￥0  抹账￥0  欠款￥400", text(open, R.id.tv_realpay));
        assertEquals("共200.00箱 合计￥500.00", text(open, R.id.tv_sumInfo));
    }

    @Test
    public void finishedTabShowsSettledNotesOfWalkInsEditableOnly() throws Exception {
        MarketSalesHistoryActivity history = tap(openMarket(), R.id.tv_viewSalesNote);
        listOf(history, R.id.lv_content, 1);
        // The finished tab queries state 2. A walk-in note shows 小散户, omits the debt part, and
        // offers only edit: confirm is hidden.
        click(history, R.id.btn_finished);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/xserp/xshist/v1").json().get("state").getAsInt() == 2;
            }
        });
        ListView list = listOf(history, R.id.lv_content, 1);
        View walkIn = row(list, 0);
        assertEquals("小散户", text(walkIn, R.id.tv_kh));
        assertEquals("交易完成", text(walkIn, R.id.tv_state));
        assertEquals("预付￥120  已结￥0  抹账￥0", text(walkIn, R.id.tv_realpay));
        assertEquals(View.VISIBLE, walkIn.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, walkIn.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void searchingAClientShowsItsDebtAndItsNotes() throws Exception {
        final MarketSalesHistoryActivity history = tap(openMarket(), R.id.tv_viewSalesNote);
        listOf(history, R.id.lv_content, 1);
        ((EditText) history.findViewById(R.id.edtSearch)).setText("张三");
        final ListView names = (ListView) history.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names.getVisibility() == View.VISIBLE && names.getAdapter().getCount() == 1;
            }
        });
        // Clearing the recorded requests means the wait below matches only the `xshist` query made
        // by choosing the name, not the first list load.
        server.clearRequests();
        shadowOf(names).performItemClick(0);
        // The client's debt is shown as soon as the name is chosen, before the filtered notes
        // arrive.
        assertEquals("欠款：400.00", text(history, R.id.tv_debt));
        waitForRequest("/mobapp/xserp/xshist/v1");
        assertEquals("张三", server.lastRequest("/mobapp/xserp/xshist/v1").json().get("kehu_name").getAsString());
    }

    @Test
    public void deletingARecordAsksFirstThenRemovesIt() throws Exception {
        MarketSalesHistoryActivity history = tap(openMarket(), R.id.tv_viewSalesNote);
        final ListView list = listOf(history, R.id.lv_content, 1);
        // Deleting asks first; only the positive button sends `xsdel` with `recid` 9001.
        // Afterwards no stored note contains 9001.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals("确定要删除销售记录吗？", shadowOf(dialog()).getMessage().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForRequest("/mobapp/xserp/xsdel/v1");
        assertEquals(9001, server.lastRequest("/mobapp/xserp/xsdel/v1").json().get("recid").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "销售记录删除成功！".equals(toast());
            }
        });
        assertFalse(server.collection("xs_notes").toString().contains("9001"));
    }
}
