/*
 * Robolectric tests that drive the market's client screens from the dashboard tile through the
 * client list, the add and edit form, debt collection and settlement history. Each test checks
 * both what the screens show and the JSON that the shared `server` recorded for each endpoint
 * path. Every test begins with `clients()`, which waits for the two seeded clients. `zhangSan`
 * then pins row 0 to 张三, so the row actions (`tv_edit`, `tv_confirm`, `tv_view_confirm_history`)
 * always act on the same seeded record. The activity each action starts is picked up with `next`,
 * and the screen left behind after a save is read through `finished`.
 */
package com.sytera.wow;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.wow.ui.activity.market.MarketSaleClientMainActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientConfirmHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientDetailActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** F-22 the client list, F-23 adding and editing a client, F-24 collecting its debt, F-25 its history. */
public class SalesClientsTest extends SalesTestBase {

    /** The client list from the dashboard tile 账户, both seeded clients shown. */
    private static MarketSaleClientMainActivity clients() throws Exception {
        // Passing 2 to `listOf` ties the helper to the two seeded clients, so no test runs against
        // a list that is still empty or half loaded.
        MarketSaleClientMainActivity clients = tap(openMarket(), R.id.llyt_acount);
        listOf(clients, R.id.lv_content, 2);
        return clients;
    }

    /**
     * The list is fetched again and row 0 is checked by name. If the server order changed, a test
     * fails here instead of quietly editing or charging the other client.
     */
    private static View zhangSan(MarketSaleClientMainActivity clients) throws Exception {
        View row = row(listOf(clients, R.id.lv_content, 2), 0);
        assertEquals("张三", text(row, R.id.tv_name));
        return row;
    }

    /**
     * Setting the text directly still fires the field's text watchers, so screens that react to
     * input (search, live totals) behave as they would for typing.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void clientListShowsDebtsAndLimits() throws Exception {
        // These are the seeded 张三 values: a debt of 400 against a 50000 limit, and a last payment
        // of 200 shown with its date in brackets.
        View row = zhangSan(clients());
        assertEquals("欠款金额：", text(row, R.id.tv_debtTitle));
        assertEquals("￥400", text(row, R.id.tv_debt));
        assertEquals("￥50000", text(row, R.id.tv_credit_limit));
        assertEquals("￥200", text(row, R.id.tv_last_price));
        assertEquals("(2024-05-01)", text(row, R.id.tv_lastpay_time));
        assertEquals("张记菜行", text(row, R.id.tv_company));
    }

    @Test
    public void searchByPinyinInitialNarrowsTheList() throws Exception {
        // Typing a single pinyin initial starts a server search rather than a local filter. The
        // wait polls the adapter until its count becomes 3, so the reads below see the searched
        // list and not the initial one.
        final MarketSaleClientMainActivity clients = clients();
        type(clients, R.id.edtSearch, "l");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ((ListView) listOf(clients, R.id.lv_content, 1)).getAdapter().getCount() == 3;
            }
        });
        // The typed letter goes to the client query as `name_pinyin`, and 李四 heads the narrowed
        // result.
        assertEquals("l", server.lastRequest("/mobapp/xserp/kh/v1").json().get("name_pinyin").getAsString());
        assertEquals("李四", text(row(listOf(clients, R.id.lv_content, 1), 0), R.id.tv_name));
    }

    @Test
    public void addingAClientChecksForTheSameNameThenSaves() throws Exception {
        // A new client starts with the default credit limit 50000 and warn level 40000. The same
        // defaults appear when a sale creates a client in SalesNotesTest.
        MarketSalesClientDetailActivity detail = tap(clients(), R.id.btn_add_clients);
        assertEquals("50000", text(detail, R.id.edt_credit_limit));
        assertEquals("40000", text(detail, R.id.edt_credit_warn));
        type(detail, R.id.edt_name, "王五");
        type(detail, R.id.edt_Phone, "13900000005");
        type(detail, R.id.edt_companyName, "王家饭店");
        // Submitting first looks the name up on `kh/v1` and only then posts `khadd/v1`. The test
        // waits on the second request and afterwards checks that the first carried the typed name.
        click(detail, R.id.btn_submit);
        waitForRequest("/mobapp/xserp/khadd/v1");
        assertEquals("王五", server.lastRequest("/mobapp/xserp/kh/v1").json().get("name").getAsString());
        JsonObject sent = server.lastRequest("/mobapp/xserp/khadd/v1").json();
        assertEquals("13900000005", sent.get("mobile").getAsString());
        assertEquals(50000, sent.get("credit_limit").getAsInt());
        assertTrue(screenText(finished(detail)).contains("新加销售客户成功！"));
    }

    @Test
    public void addingNeedsANameAndANewOne() throws Exception {
        // An empty name is refused locally, so its toast can be read at once. A duplicate name
        // needs the `kh/v1` round trip, hence the `waitFor`. In neither case is `khadd/v1` ever
        // sent.
        MarketSalesClientDetailActivity detail = tap(clients(), R.id.btn_add_clients);
        click(detail, R.id.btn_submit);
        assertEquals("请输入客户姓名！", toast());
        type(detail, R.id.edt_name, "张三");
        click(detail, R.id.btn_submit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该客户已存在！".equals(toast());
            }
        });
        assertNull(server.lastRequest("/mobapp/xserp/khadd/v1"));
    }

    @Test
    public void editingAClientSavesItsNewLimit() throws Exception {
        MarketSaleClientMainActivity clients = clients();
        // The row's edit action opens the same detail activity as adding, but prefilled. The form
        // shows the debt with two decimals, while the list row shows ￥400.
        zhangSan(clients).findViewById(R.id.tv_edit).performClick();
        MarketSalesClientDetailActivity detail = next(clients);
        assertEquals("张三", text(detail, R.id.edt_name));
        assertEquals("400.00", text(detail, R.id.edt_debt));
        type(detail, R.id.edt_credit_limit, "60000");
        click(detail, R.id.btn_submit);
        waitForRequest("/mobapp/xserp/khmod/v1");
        assertEquals(60000, server.lastRequest("/mobapp/xserp/khmod/v1").json().get("credit_limit").getAsInt());
        // Besides the request body, the stored `xs_clients` record 0 must hold the new limit,
        // which proves the server applied the update.
        assertEquals(60000, server.collection("xs_clients").get(0).get("credit_limit").getAsInt());
        assertTrue(screenText(finished(detail)).contains("更新销售客户信息成功！"));
    }

    @Test
    public void collectingADebtSendsPaymentAndWriteOff() throws Exception {
        MarketSaleClientMainActivity clients = clients();
        // The confirm screen opens with 张三's 400 debt, and its OK button stays disabled until
        // amounts are typed.
        zhangSan(clients).findViewById(R.id.tv_confirm).performClick();
        MarketSalesClientConfirmActivity confirm = next(clients);
        assertEquals("￥   400", text(confirm, R.id.tv_debt));
        assertTrue(!confirm.findViewById(R.id.btn_ok).isEnabled());
        // A payment of 300 plus a write-off of 50 makes 350, within the 400 debt. They go out as
        // `realpay` and `debt_cancel` on `xs_khbatch/v1`.
        type(confirm, R.id.edt_actualPrice, "300");
        type(confirm, R.id.edt_wipe_out, "50");
        click(confirm, R.id.btn_ok);
        waitForRequest("/mobapp/xserp/xs_khbatch/v1");
        JsonObject sent = server.lastRequest("/mobapp/xserp/xs_khbatch/v1").json();
        assertEquals("张三", sent.get("kehu_name").getAsString());
        assertEquals(300, sent.get("realpay").getAsInt());
        assertEquals(50, sent.get("debt_cancel").getAsInt());
        assertTrue(screenText(finished(confirm)).contains("客户结算成功！"));
    }

    @Test
    public void collectingMoreThanTheDebtIsRefused() throws Exception {
        MarketSaleClientMainActivity clients = clients();
        zhangSan(clients).findViewById(R.id.tv_confirm).performClick();
        MarketSalesClientConfirmActivity confirm = next(clients);
        // Here 400 paid plus 2 written off makes 402, which is more than the 400 owed. The screen
        // refuses with a toast before any `xs_khbatch` request.
        type(confirm, R.id.edt_actualPrice, "400");
        type(confirm, R.id.edt_wipe_out, "2");
        click(confirm, R.id.btn_ok);
        assertEquals("输入的金额总和大于了欠款数，请重新输入！", toast());
        assertNull(server.lastRequest("/mobapp/xserp/xs_khbatch/v1"));
    }

    @Test
    public void settlementHistoryListsTheClientsCollections() throws Exception {
        MarketSaleClientMainActivity clients = clients();
        // The history request names the client as `kehu_name`. Its rows are checked in server
        // order: first 50 paid with 5 written off, then 200 paid.
        zhangSan(clients).findViewById(R.id.tv_view_confirm_history).performClick();
        MarketSalesClientConfirmHistoryActivity history = next(clients);
        ListView list = listOf(history, R.id.lv_content, 2);
        assertEquals("张三", server.lastRequest("/mobapp/xserp/kh/jshist/v1").json().get("kehu_name").getAsString());
        assertEquals("50", text(row(list, 0), R.id.tv_realpay));
        assertEquals("5", text(row(list, 0), R.id.tv_debt_cancel));
        assertEquals("200", text(row(list, 1), R.id.tv_realpay));
    }
}
