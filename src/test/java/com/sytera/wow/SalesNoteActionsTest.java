/*
 * Tests of actions on existing sales notes: editing the lines of an unsettled note, settling it or
 * writing it off, and accepting returned goods. `openNote` opens a dashboard tile's note list,
 * waits for its two notes, clicks an action in row i and returns the activity that action starts.
 * `edit` also waits for the stock rows, the `kh/v1` client lookup and `settle()`, because the
 * credit checks on save use the loaded client data. Edits send changed lines to `xs/vegmod` and
 * the note header to `xsmod`. Settling and write-off both use `xsconfirm`, told apart by `action`,
 * and returns use `xsrollback`.
 */
package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytera.wow.ui.activity.market.MarketEditSalesNoteActivity;
import com.sytera.wow.ui.activity.market.MarketSalesConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketSalesHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketSalesReturnActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F-19 editing an unsettled note, F-20 settling or writing it off, F-21 accepting returned goods. */
public class SalesNoteActionsTest extends SalesTestBase {

    /** The dashboard tile's list of unsettled notes, then the action of the note at row i. */
    private static <T extends Activity> T openNote(int tile, int i, int action) throws Exception {
        // The return type is inferred from the caller, so each test gets the activity type of its
        // own action without a cast.
        MarketSalesHistoryActivity history = tap(openMarket(), tile);
        ListView list = listOf(history, R.id.lv_content, 2);
        row(list, i).findViewById(action).performClick();
        return next(history);
    }

    /** The edit screen of the note at row i of 销售记录, its stock rows and client loaded. */
    private static MarketEditSalesNoteActivity edit(int i) throws Exception {
        // Each wait guards a later check: stock rows for `setAmount`, and the client lookup for
        // the credit limit and warn level used on save.
        MarketEditSalesNoteActivity edit = openNote(R.id.tv_viewSalesNote, i, R.id.tv_edit);
        listOf(edit, R.id.lv_content, 1);
        waitForRequest("/mobapp/xserp/kh/v1");
        settle();
        return edit;
    }

    private static void setAmount(Activity activity, int row, String amount) throws Exception {
        // Asking for row + 1 rows makes sure the target row exists before its amount field is
        // used.
        ListView list = listOf(activity, R.id.lv_content, row + 1);
        ((EditText) row(list, row).findViewById(R.id.edt_amount)).setText(amount);
    }

    @Test
    public void editingANoteSendsTheChangedLinesAndThePrepayment() throws Exception {
        // 张三's note: 白菜 100 × 2 and 萝卜 100 × 3, prepaid 100, now 120
        MarketEditSalesNoteActivity edit = edit(0);
        assertEquals("100", text(edit, R.id.edt_imprest));
        setAmount(edit, 0, "150");
        // Changing 白菜 to 150 × 2 = 300, plus 萝卜 at 100 × 3 = 300, gives 250 boxes and ￥600.
        assertEquals("共250.00箱 合计￥600.00", text(edit, R.id.tv_totalPrice));
        ((EditText) edit.findViewById(R.id.edt_imprest)).setText("120");
        click(edit, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xsmod/v1");
        // Only the changed line is sent in `data_save` (白菜 at 300); the unchanged 萝卜 line is left
        // out. The header goes separately to `xsmod` with the note's `recid` and the new
        // prepayment.
        JsonArray lines = server.lastRequest("/mobapp/xserp/xs/vegmod/v1").json().getAsJsonArray("data_save");
        assertEquals(1, lines.size());
        assertEquals("白菜", lines.get(0).getAsJsonObject().get("vegname").getAsString());
        assertEquals(300, lines.get(0).getAsJsonObject().get("totalprice").getAsInt());
        JsonObject note = server.lastRequest("/mobapp/xserp/xsmod/v1").json();
        assertEquals(9001, note.get("recid").getAsInt());
        assertEquals(120, note.get("imprest").getAsInt());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "修改出货单据成功！".equals(toast());
            }
        });
        // The edit screen finishes itself after a successful save.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editOverTheCreditLimitAsksToRaiseIt() throws Exception {
        // 李四 owes 700 of 1000; this note's 200 becomes 300 × 2 = 600: 1100 is over the limit
        MarketEditSalesNoteActivity edit = edit(1);
        setAmount(edit, 0, "300");
        click(edit, R.id.btn_ok);
        // The remaining credit adds this note's own 200 back: 1000 − 700 + 200 = 500, against the
        // new 600. The dialog stops the save before any line is sent.
        assertEquals("李四额度还剩￥500.00，要进￥600.00的货，点确定修改额度，点取消修改出货数！",
                shadowOf(dialog()).getMessage().toString());
        assertNull(server.lastRequest("/mobapp/xserp/xs/vegmod/v1"));
    }

    @Test
    public void editReachingTheWarnLevelWarnsAndSaves() throws Exception {
        // 700 − 200 + 150 × 2 = 800 reaches the warn level 800
        MarketEditSalesNoteActivity edit = edit(1);
        setAmount(edit, 0, "150");
        click(edit, R.id.btn_ok);
        // The remaining credit is 1000 − 800 = 200. Reaching the warn level only shows a toast,
        // and the save still goes out.
        assertEquals("李四额度还剩200.00!", toast());
        waitForRequest("/mobapp/xserp/xs/vegmod/v1");
        // Row 1's note, 李四's, carries `recid` 8999.
        assertEquals(8999, server.lastRequest("/mobapp/xserp/xs/vegmod/v1").json().get("recid").getAsInt());
    }

    @Test
    public void settlingANotePaysPartOfWhatIsOwed() throws Exception {
        // The note totals 500 with 100 prepaid, so the amount is prefilled with the 400 still
        // owed. Typing 300 updates the remaining debt live: 500 − 100 − 300 = 100.
        MarketSalesConfirmActivity confirm = openNote(R.id.llyt_main_settle, 0, R.id.tv_confirm);
        assertEquals("￥   500", text(confirm, R.id.tv_totalCost));
        assertEquals("400", text(confirm, R.id.edt_actualPrice));
        ((EditText) confirm.findViewById(R.id.edt_actualPrice)).setText("300");
        assertEquals("欠款：￥100", text(confirm, R.id.tv_actualPrice));
        click(confirm, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xsconfirm/v1");
        JsonObject sent = server.lastRequest("/mobapp/xserp/xsconfirm/v1").json();
        assertEquals(9001, sent.get("recid").getAsInt());
        assertEquals(300, sent.get("realpay").getAsInt());
        // `action` 0 marks a settlement; a write-off below sends 1.
        assertEquals(0, sent.get("action").getAsInt());
        assertTrue(screenText(finished(confirm)).contains("订单结算成功！"));
    }

    @Test
    public void settlingNeedsAnAmount() throws Exception {
        MarketSalesConfirmActivity confirm = openNote(R.id.llyt_main_settle, 0, R.id.tv_confirm);
        ((EditText) confirm.findViewById(R.id.edt_actualPrice)).setText("");
        click(confirm, R.id.btn_ok);
        assertEquals("请输入实际结算金额！", toast());
        assertNull(server.lastRequest("/mobapp/xserp/xsconfirm/v1"));
    }

    @Test
    public void writingOffAllThatIsOwedCompletesTheNote() throws Exception {
        // The write-off action opens the same confirm activity, but with an empty amount. The 400
        // goes out as `debt_cancel` with `action` 1. The stored note at index 1 then has state 2,
        // the state the finished tab lists.
        MarketSalesConfirmActivity confirm = openNote(R.id.llyt_main_settle, 0, R.id.tv_wipe_out);
        assertEquals("", text(confirm, R.id.edt_actualPrice));
        ((EditText) confirm.findViewById(R.id.edt_actualPrice)).setText("400");
        click(confirm, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xsconfirm/v1");
        JsonObject sent = server.lastRequest("/mobapp/xserp/xsconfirm/v1").json();
        assertEquals(400, sent.get("debt_cancel").getAsInt());
        assertEquals(1, sent.get("action").getAsInt());
        assertEquals(2, server.collection("xs_notes").get(1).get("state").getAsInt());
    }

    @Test
    public void returningGoodsSendsOneLinePerVegetable() throws Exception {
        MarketSalesReturnActivity back = openNote(R.id.llyt_main_return, 0, R.id.tv_return);
        View cabbage = row((ListView) back.findViewById(R.id.lv_content), 0);
        assertEquals("白菜", text(cabbage, R.id.tv_vegetableName));
        // typed as a user types it, one digit after the other
        ((EditText) cabbage.findViewById(R.id.edt_amount)).setText("1");
        ((EditText) cabbage.findViewById(R.id.edt_amount)).setText("10");
        // 10 boxes at 2 each make ￥20.00, and the button shows the 10 boxes to be returned.
        assertEquals("合计：￥20.00", text(back, R.id.tv_totalAmount));
        assertEquals("退 货(10)", text(back, R.id.btn_ok));
        click(back, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xsrollback/v1");
        JsonObject sent = server.lastRequest("/mobapp/xserp/xsrollback/v1").json();
        assertEquals(9001, sent.get("recid").getAsInt());
        // Lines left without an amount are not sent, so `vegdata` holds only the 白菜 line.
        assertEquals(1, sent.getAsJsonArray("vegdata").size());
        assertEquals(10, sent.getAsJsonArray("vegdata").get(0).getAsJsonObject().get("amount").getAsInt());
        assertTrue(screenText(finished(back)).contains("订单退货成功！"));
    }

    @Test
    public void returningNeedsAnAmount() throws Exception {
        MarketSalesReturnActivity back = openNote(R.id.llyt_main_return, 0, R.id.tv_return);
        // a line typed to 0 is no amount either
        ((EditText) row((ListView) back.findViewById(R.id.lv_content), 0).findViewById(R.id.edt_amount)).setText("0");
        // The toast refuses the return, and the button stays enabled so the user can correct the
        // amount and retry.
        click(back, R.id.btn_ok);
        assertEquals("请输入退货数量！", toast());
        assertTrue(back.findViewById(R.id.btn_ok).isEnabled());
        assertNull(server.lastRequest("/mobapp/xserp/xsrollback/v1"));
    }
}
