/*
 * Drives the quick shipment flow: customer chooser, box counts, the usual-vegetable list and its
 * stock picker, the price screen, and the sales note it posts. chooseCustomer walks from the sales
 * dashboard, while ensureAmount and ensurePrice build a screen straight from its calling intent so
 * that a test can start midway. Dialogs are filled in by hand, and the main looper is idled after
 * clicks so that posted work is applied. Robolectric records a started activity but does not run
 * it, so each result is handed back with receiveResult. Assertions read the screen texts and the
 * JSON bodies that the stub server recorded.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.wow.shipment.EnsureAmountActivity;
import com.sytera.wow.shipment.EnsurePriceActivity;
import com.sytera.wow.shipment.VegetableManageActivity;
import com.sytera.wow.shipment.VegetableSelectActivity;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.shipment.entity.Shipment;
import com.sytera.wow.util.recyclerview.ItemTouchHelperAdapter;
import com.sytera.wow.util.recyclerview.SimpleItemTouchHelperCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L-01 to L-04: the quick shipment from the sales dashboard's 出货 tile to a new sales note. */
public class ShipmentTest extends SalesTestBase {
    /**
     * Path of the new-sales-note request. The tests read its recorded body, and they check that a
     * refused submit never reached it.
     */
    private static final String XSADD = "/mobapp/xserp/xsadd/v1";
    /**
     * Path that saves a customer's usual vegetables. A walk-in customer's list never reaches it.
     */
    private static final String LIKEBUY_MOD = "/mobapp/xserp/kh/likebuy/mod/v1";

    /** The dashboard's 出货 tile: the customer chooser once both of its lists are loaded. */
    private static Activity chooseCustomer() throws Exception {
        // Opens the sales dashboard as the sales manager. Its 出货 tile starts the customer chooser,
        // which tap then creates.
        Activity market = openMarketMain("xsmgr");
        final Activity choose = tap(market, R.id.llyt_main_shipment);
        final GridView grid = (GridView) choose.findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the grid of recent customers has an entry, so that callers can read
                // it and click it at once.
                return grid.getAdapter().getCount() > 0;
            }
        });
        return choose;
    }

    /** The customer's box-count screen once its rows are there (a walk-in's first one has none). */
    private static EnsureAmountActivity ensureAmount(String customer, final int count) throws Exception {
        // Builds the box-count screen from its calling intent and skips the chooser. Callers log
        // in with openMarketMain first, and the customer's second field is left empty.
        Intent intent = EnsureAmountActivity.getCallingIntent(RuntimeEnvironment.getApplication(), new Customer(customer, ""));
        final EnsureAmountActivity amount = Robolectric.buildActivity(EnsureAmountActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // count is the number of rows to expect. With 0 the condition holds as soon as the
                // adapter exists, so a customer without usual vegetables returns at once.
                return rows(amount).getAdapter().getCount() >= count;
            }
        });
        settle();
        return amount;
    }

    /** The screen's texts once a frame has laid out its changed lists. */
    private static String shown(Activity activity) {
        // Runs the main looper for 100 ms of simulated time, so that posted layout and list
        // updates are applied before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Only screens whose R.id.listView is a ListView get their rows built. findViewById gives
        // null where there is none, and instanceof is false for null, so the cast in rows is never
        // reached there.
        if (activity.findViewById(R.id.listView) instanceof ListView) {
            rows(activity);
        }
        return screenText(activity);
    }

    private static ListView rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // populateItems makes the shadow create the child views from the adapter, so that
        // getChildAt and the screen texts see the rows.
        shadowOf(list).populateItems();
        return list;
    }

    /** Opens the row's dialog by its tvCount and types the values one row after another (下一个). */
    private static Dialog enter(Activity activity, int row, String... values) {
        // The row's count field opens the entry dialog. Idling lets the dialog show before
        // getLatestDialog reads it.
        rows(activity).getChildAt(row).findViewById(R.id.tvCount).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // All values go into the same dialog. The next button stores each value and moves on one
        // row, so the values fill rows row, row + 1 and so on. For example, enter(amount, 0, "30",
        // "5") sets 30 on row 0 and 5 on row 1.
        for (String value : values) {
            ((EditText) dialog.findViewById(R.id.textView)).setText(value);
            dialog.findViewById(R.id.btnNext).performClick();
        }
        // Idled once more so that toasts and list updates posted by the last next press are
        // visible to the caller.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Sets the prepayment through its dialog: the field opens it, the value is typed and btnOk
     * confirms. The looper is idled before, so the dialog exists, and after, so the value is
     * shown.
     */
    private static void imprest(Activity price, String value) {
        click(price, R.id.tvImprest);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textView)).setText(value);
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The price screen for the customer and shipments, as EnsureAmountActivity starts it. */
    private static Activity ensurePrice(String customer, Shipment... shipments) {
        // The calling intent takes an ArrayList, so the varargs are copied into one.
        ArrayList<Shipment> list = new ArrayList<>();
        for (Shipment shipment : shipments) {
            list.add(shipment);
        }
        // Like ensureAmount, this builds the screen from its calling intent with the given
        // shipments, so price tests need no box counting.
        Intent intent = EnsurePriceActivity.getCallingIntent(RuntimeEnvironment.getApplication(), new Customer(customer, ""), list);
        return Robolectric.buildActivity(EnsurePriceActivity.class, intent).setup().get();
    }

    private static Shipment shipment(String name, double boxes) {
        // Every helper shipment uses the same fixed constructor values. Only the name and the box
        // count, set on shipmentAmount, vary.
        Shipment shipment = new Shipment(name, 2, 1.5, 500);
        shipment.shipmentAmount = boxes;
        return shipment;
    }

    private static String day(int offset) {
        // Calendar.add rolls over month and year ends, so an offset of -2 early in a month still
        // gives the right earlier day. The yyyy-MM-dd text is what the sent recdate starts with.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Picks the date in the date dialog of the price screen. */
    private static void pickDate(Activity price, int offset) {
        // The date field opens a DatePickerDialog. Calendar.MONTH is zero-based, which is also
        // what updateDate expects, so it is passed unchanged.
        click(price, R.id.tvShipmentAt);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The positive button applies the date, and idling runs its listener so the screen holds
        // the date before submit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void customersAreChosenFromTheRecentOnesOrTheAToZList() throws Exception {
        Activity choose = chooseCustomer();
        GridView grid = (GridView) choose.findViewById(R.id.gridView);
        // The walk-in customer comes first in the recent-customers grid.
        assertEquals("小散户", grid.getAdapter().getItem(0).toString());
        assertEquals(Integer.valueOf(7), Integer.valueOf(server.lastRequest("/mobapp/xserp/kh/v1").json().get("last_trade").getAsInt()));
        String text = screenText(choose);
        // The A-to-Z list puts each initial letter (L, X, Z) on its own line before the names
        // under it.
        assertTrue(text, text.contains("L\n李四\nX\n小散户\nZ\n张三(老客户)\n"));

        View sideBar = choose.findViewById(R.id.tv_sidebar);
        long t = SystemClock.uptimeMillis();
        // The y position is the middle of slot 25 of 27 equal slots on the side bar, that is 25.5
        // / 27 of its height. The test expects that slot to be the letter Z.
        float z = sideBar.getHeight() * 25.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, z, 0));
        assertEquals("Z", text(choose, R.id.tv_dialog));
        ListView list = rows(choose);
        // Touching Z selects position 2, the first row under Z: rows sorted by letter are L at 0,
        // X at 1 and Z at 2.
        assertEquals(2, list.getSelectedItemPosition());
        // Lifting the finger hides the letter overlay again.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, z, 0));
        assertEquals(View.INVISIBLE, choose.findViewById(R.id.tv_dialog).getVisibility());

        // Clicking that row opens the box-count screen for the customer. Its title joins the
        // action and the customer's name.
        shadowOf(list).performItemClick(2);
        Activity amount = next(choose);
        assertEquals("出货_张三", text(amount, R.id.tvCusName));
    }

    @Test
    public void boxCountsAreEnteredAgainstTheStock() throws Exception {
        Activity choose = chooseCustomer();
        // Position 2 of the A-to-Z list is the same customer as in the test above.
        shadowOf(rows(choose)).performItemClick(2);
        final Activity amount = next(choose);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for exactly two rows, the stocked vegetables of the customer's usual list.
                return rows(amount).getAdapter().getCount() == 2;
            }
        });
        // 土豆 is one of 张三's vegetables but out of stock
        assertTrue(screenText(amount).contains("白菜\n－\n＋\n500.0\n萝卜\n－\n＋\n20.0\n"));

        // Row 0 has a stock of 500 and takes 30. Row 1 has a stock of 20, so 25 is refused with
        // the out-of-range toast and the dialog stays open for another value.
        Dialog dialog = enter(amount, 0, "30", "25");
        assertEquals("值超出范围", toast());
        ((EditText) dialog.findViewById(R.id.textView)).setText("5");
        dialog.findViewById(R.id.btnNext).performClick();
        // A press that would take a count past the stock is refused with its toast. The steps
        // after it leave row 0 at 29 and row 1 at 10, which make the total of 39.00.
        click(amount, R.id.btn4);
        assertEquals("超出库存", toast());
        click(amount, R.id.btn2);
        rows(amount).getChildAt(0).findViewById(R.id.tvSubtract).performClick();
        assertEquals("合计39.00箱", text(amount, R.id.tvAmount));

        // Submitting opens the price screen with today's date, the same counts and every price at
        // 0.
        Activity price = tap(amount, R.id.btnSubmit);
        assertTrue(screenText(price).contains("确认价格_张三\n" + day(0) + "\n白菜\n0.0\n0\n29.0\n萝卜\n0.0\n0\n10.0\n0.00\n合计:￥0.00 共39.00箱\n"));
    }

    @Test
    public void noBoxesCountedGoesNoFurther() throws Exception {
        openMarketMain("xsmgr");
        Activity amount = ensureAmount("张三", 2);
        // A step button pressed while no row is chosen only shows a toast.
        click(amount, R.id.btn1);
        assertEquals("请选择蔬菜", toast());
        // Every count is still 0, so submit shows a toast and starts nothing.
        click(amount, R.id.btnSubmit);
        assertEquals("出货箱数均为0", toast());
        assertNull(shadowOf(amount).getNextStartedActivity());
    }

    @Test
    public void usualVegetablesAreSortedTrimmedAndAddedFromTheStock() throws Exception {
        openMarketMain("xsmgr");
        Activity amount = ensureAmount("张三", 2);
        VegetableManageActivity manage = tap(amount, R.id.btnAdd);
        assertEquals("长按上下拖动排序，左右滑动删除", text(manage, R.id.tvNotice));
        RecyclerView recycler = (RecyclerView) manage.findViewById(R.id.recyclerView);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) recycler.getAdapter());
        // Moving holder 1 onto position 0 swaps the first two vegetables, which the later text
        // check shows as 萝卜 before 白菜.
        callback.onMove(recycler, recycler.findViewHolderForAdapterPosition(1), recycler.findViewHolderForAdapterPosition(0));

        final VegetableSelectActivity select = tap(manage, R.id.btnAdd);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(select).getAdapter().getCount() == 4;
            }
        });
        ListView choices = rows(select);
        // Rows already in the usual list start checked. Row 3 is not in it until the click adds
        // it.
        assertTrue(choices.isItemChecked(0));
        assertFalse(choices.isItemChecked(3));
        shadowOf(choices).performItemClick(3);
        click(select, R.id.btnSubmit);
        // The picker's result is handed to the manage screen by hand, and each later result is
        // handed on the same way.
        shadowOf(manage).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        String text = shown(manage);
        assertTrue(text, text.contains("萝卜\n白菜\n番茄\n"));

        // Swiping position 1 to the start removes 白菜, which leaves 萝卜 and 番茄 in that order, as the
        // request shows.
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(1), android.support.v7.widget.helper.ItemTouchHelper.START);
        click(manage, R.id.btnSubmit);
        waitForRequest(LIKEBUY_MOD);
        JsonObject sent = server.lastRequest(LIKEBUY_MOD).json();
        assertEquals("张三", sent.get("name").getAsString());
        // Only the names are sent, in the order shown on screen.
        assertEquals("[{\"vegname\":\"萝卜\"},{\"vegname\":\"番茄\"}]", sent.get("likebuy").toString());
        shadowOf(amount).receiveResult(manage.getIntent(), Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        assertTrue(shown(amount).contains("萝卜\n－\n＋\n20.0\n番茄\n－\n＋\n200.0\n"));

        // the next shipment for 张三 starts from the saved list, in its order
        Activity again = ensureAmount("张三", 2);
        assertTrue(screenText(again).contains("萝卜\n－\n＋\n20.0\n番茄\n－\n＋\n200.0\n"));
    }

    @Test
    public void aFailedSaveOfUsualVegetablesIsTold() throws Exception {
        openMarketMain("xsmgr");
        VegetableManageActivity manage = tap(ensureAmount("张三", 2), R.id.btnAdd);
        // With the server stopped the save request fails, and the screen reports this with a toast
        // instead of finishing.
        server.stop();
        click(manage, R.id.btnSubmit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保存失败".equals(toast());
            }
        });
    }

    @Test
    public void aCustomerWithoutUsualVegetablesIsSentToTheStock() throws Exception {
        openMarketMain("xsmgr");
        // Count 0: this customer has no usual vegetables, so ensureAmount returns as soon as the
        // list exists.
        Activity amount = ensureAmount("李四", 0);
        final VegetableManageActivity manage = tap(amount, R.id.btnAdd);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The notice is filled only after the empty list comes back, so the wait is on its
                // text rather than on rows.
                return text(manage, R.id.tvNotice).length() > 0;
            }
        });
        assertEquals("当前没有蔬菜记录，请添加", text(manage, R.id.tvNotice));
        // With nothing to manage, the screen starts the stock picker by itself.
        assertEquals(VegetableSelectActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWalkInCustomersVegetablesStayOnTheDevice() throws Exception {
        Activity choose = chooseCustomer();
        // Grid position 0 is the walk-in customer.
        shadowOf((GridView) choose.findViewById(R.id.gridView)).performItemClick(0);
        Activity amount = next(choose);
        // A walk-in has no rows to wait for, so the wait is on the stock request instead, followed
        // by settle.
        waitForRequest("/mobapp/xserp/kc/v1");
        settle();
        assertEquals(0, rows(amount).getAdapter().getCount());
        VegetableManageActivity manage = tap(amount, R.id.btnAdd);
        final VegetableSelectActivity select = tap(manage, R.id.btnAdd);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(select).getAdapter().getCount() == 4;
            }
        });
        shadowOf(rows(select)).performItemClick(0);
        click(select, R.id.btnSubmit);
        shadowOf(manage).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        click(manage, R.id.btnSubmit);
        shadowOf(amount).receiveResult(manage.getIntent(), Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        assertTrue(shown(amount).contains("白菜\n－\n＋\n500.0\n"));
        // No save request was recorded for the walk-in, because its chosen vegetables are kept on
        // the device.
        assertNull(server.lastRequest(LIKEBUY_MOD));

        Activity again = ensureAmount("小散户", 1);
        // A new box-count screen for the walk-in starts with the chosen vegetable and a zero
        // total.
        assertTrue(screenText(again).contains("出货_小散户\n合计0.00箱\n蔬菜\n数量\n白菜\n－\n＋\n500.0\n"));
    }

    @Test
    public void pricesAndPrepaymentMakeAnOpenNoteForTheCustomer() throws Exception {
        openMarketMain("xsmgr");
        EnsureAmountActivity amount = ensureAmount("张三", 2);
        // 30 boxes go on the first row and 5 on the second, then prices 2.35 and 3.3 are entered
        // on the price screen.
        enter(amount, 0, "30", "5");
        Activity price = tap(amount, R.id.btnSubmit);
        enter(price, 0, "2.35", "3.3");
        imprest(price, "50");
        // 30 x 2.35 = 70.5 and 5 x 3.3 = 16.5 show rounded to even; the total rounds their sum
        assertTrue(screenText(price).contains("白菜\n2.35\n70\n30.0\n萝卜\n3.30\n16\n5.0\n50.00\n合计:￥87.00 共35.00箱\n"));

        click(price, R.id.btnSubmit);
        waitForRequest(XSADD);
        JsonObject sent = server.lastRequest(XSADD).json();
        assertEquals("张三", sent.get("kehu_name").getAsString());
        // A note that is not fully paid is sent with state 1. The recorded line totals keep their
        // exact values, 70.5 and 16.5.
        assertEquals(1, sent.get("state").getAsInt());
        assertEquals(50, sent.get("imprest").getAsDouble(), 0);
        assertEquals("[{\"unitprice\":2.35,\"totalprice\":70.5,\"vegname\":\"白菜\",\"amount\":30.0},"
                + "{\"unitprice\":3.3,\"totalprice\":16.5,\"vegname\":\"萝卜\",\"amount\":5.0}]", sent.get("vegdata").toString());
        assertTrue(sent.get("recdate").getAsString().startsWith(day(0)));
        // A final copy of price, so the anonymous Callable can use it.
        final Activity sentFrom = price;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sentFrom.isFinishing();
            }
        });
        // The price screen ends with RESULT_OK. Passing that result to the box-count screen makes
        // it finish too, which closes the flow.
        assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());
        shadowOf(amount).receiveResult(price.getIntent(), Activity.RESULT_OK, null);
        assertTrue(amount.isFinishing());
    }

    @Test
    public void aWalkInPaysAllButATenthAndMakesASettledNote() throws Exception {
        openMarketMain("xsmgr");
        // 10 boxes at 2.5 make 25, so paying 22 leaves 3 to write off. That is above the 2 the
        // toast allows, so nothing is sent.
        Activity short_ = ensurePrice("小散户", shipment("白菜", 10));
        enter(short_, 0, "2.5");
        imprest(short_, "22");
        click(short_, R.id.btnSubmit);
        assertEquals("抹账金额不能超过￥2!", toast());
        assertNull(server.lastRequest(XSADD));

        Activity price = ensurePrice("小散户", shipment("白菜", 10));
        enter(price, 0, "2.5");
        // Paying 23 leaves 2, which is within the limit. The note goes out settled, with state 2
        // and an empty customer name for the walk-in.
        imprest(price, "23");
        click(price, R.id.btnSubmit);
        waitForRequest(XSADD);
        JsonObject sent = server.lastRequest(XSADD).json();
        assertEquals("", sent.get("kehu_name").getAsString());
        assertEquals(2, sent.get("state").getAsInt());
        assertEquals(23, sent.get("imprest").getAsDouble(), 0);
    }

    @Test
    public void aNoteNeedsEveryPriceAndADateNotAfterToday() throws Exception {
        openMarketMain("xsmgr");
        // The second shipment never gets a price, so submit shows the zero-price toast.
        Activity noPrice = ensurePrice("张三", shipment("白菜", 10), shipment("萝卜", 2));
        enter(noPrice, 0, "2.5");
        click(noPrice, R.id.btnSubmit);
        assertEquals("有价格为0.0的菜品", toast());

        Activity future = ensurePrice("张三", shipment("白菜", 10));
        enter(future, 0, "2.5");
        // A date one day ahead is refused with a toast, and nothing is sent.
        pickDate(future, 1);
        click(future, R.id.btnSubmit);
        assertEquals("出库日期必须是今天或今天以前", toast());
        assertNull(server.lastRequest(XSADD));

        Activity past = ensurePrice("张三", shipment("白菜", 10));
        enter(past, 0, "2.5");
        // A date two days back asks for confirmation in a dialog. Its positive button sends the
        // note with that date.
        pickDate(past, -2);
        click(past, R.id.btnSubmit);
        assertEquals("出库时间不是今天，是否确认提交？", shadowOf(dialog()).getMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForRequest(XSADD);
        assertTrue(server.lastRequest(XSADD).json().get("recdate").getAsString().startsWith(day(-2)));
    }
}
