/*
 * Drives the vegetable pickers from the screens that open them: the category screens reached from
 * the buy form's vegetable field, the spec picker for its spec field, and the sorted vegetable
 * list opened from the market's purchase and inventory screens. A test clicks a field, takes the
 * picker it starts with next, and taps rows by their visible text. back then hands each finished
 * picker's result to the screen that started it, innermost picker first.
 */
package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sytera.wow.ui.activity.info.EditInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-01 to E-03 the vegetable category, spec and list pickers, back to the forms that start them. */
public class VegetablePickerTest extends AppTestBase {

    /** Logs in and opens the purchase request form (我要买) from the 发布 tab. */
    static EditInformationActivity openBuyForm() throws Exception {
        return InfoPublishTest.openForm("xsmgr", "我要买");
    }

    static View form(EditInformationActivity edit) {
        // The form lives in the fragment in R.id.content, so its fields are looked up under that
        // fragment's view.
        return edit.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    static String field(EditInformationActivity edit, int id) {
        return ((EditText) form(edit).findViewById(id)).getText().toString();
    }

    /** The first view under the root, depth first, showing that text. */
    static View find(View root, String text) {
        // The whole text must match exactly, so a view showing 大白菜 is not a match for 白菜.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof AbsListView) {
            // List rows are not laid out on their own here, and populating them first makes them
            // children that the search below can reach.
            shadowOf((AbsListView) root).populateItems();
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order and the first match returns, so the earliest match
            // depth first wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the activity shows the text, then taps it. */
    static void tap(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
        // The search is run again because the callable keeps only whether a match exists.
        View view = find(activity.getWindow().getDecorView(), text);
        View row = view;
        // It climbs from the matched text to the nearest ancestor with a click listener, but stops
        // at a list row so that the row can be clicked as a list item.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        // A list row without a listener of its own is clicked through its list at its position,
        // which reaches the list's item-click handler; otherwise the clickable ancestor is
        // clicked, or the text view itself if no ancestor has a listener.
        if (row.getParent() instanceof AbsListView && !row.hasOnClickListeners()) {
            AbsListView list = (AbsListView) row.getParent();
            shadowOf(list).performItemClick(list.getPositionForView(row));
        } else {
            click(row.hasOnClickListeners() ? row : view);
        }
    }

    /** Hands the picker's result back to its caller, as Android does when the picker finishes. */
    static void back(Activity caller, Activity picker) {
        // Fails if the picker did not finish after the pick, so a result is never handed back from
        // a picker still open.
        assertTrue(picker.isFinishing());
        // The caller receives the code and intent that the picker set, paired with the intent that
        // started it.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the form's vegetable field and picks the kind under 蔬菜 → its group. */
    static void chooseKind(EditInformationActivity edit, String kind) throws Exception {
        click(form(edit).findViewById(R.id.etVegetableName));
        Activity main = next(edit);
        tap(main, "蔬菜");
        Activity group = next(main);
        tap(group, kind);
        // Results go back innermost first: the group screen to the category screen, then the
        // category screen to the form.
        back(main, group);
        back(edit, main);
    }

    @Test
    public void aKindChosenThroughTheCategoryLevelsFillsTheFormAndIsOfferedAgain() throws Exception {
        EditInformationActivity edit = openBuyForm();
        click(form(edit).findViewById(R.id.etVegetableName));
        // The vegetable field starts its picker for a result with request code 7001.
        assertEquals(7001, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity main = next(edit);
        tap(main, "蔬菜");
        // The category screen starts the group screen with the same code 7001.
        assertEquals(7001, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity group = next(main);
        tap(group, "菠菜");
        // The group list asks for the children of category 1 after 蔬菜 was tapped.
        assertEquals(1, server.lastRequest("/sysman/dic/commodity_cate/list/v1").json().get("higher_cateid").getAsInt());
        back(main, group);
        back(edit, main);
        assertEquals("菠菜", field(edit, R.id.etVegetableName));

        // the next pick offers it among the recent ones, and a tap there returns it at once
        click(form(edit).findViewById(R.id.etVegetableName));
        main = next(edit);
        // Only the category screen hands back to the form here, with no group screen in between.
        tap(main, "菠菜");
        back(edit, main);
        assertEquals("菠菜", field(edit, R.id.etVegetableName));
    }

    @Test
    public void removingTheHistoryHidesTheRecentKinds() throws Exception {
        EditInformationActivity edit = openBuyForm();
        chooseKind(edit, "萝卜");
        click(form(edit).findViewById(R.id.etVegetableName));
        final Activity main = next(edit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(main).contains("萝卜");
            }
        });
        click(main.findViewById(R.id.btnRemove));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The history container is polled until hidden, as the removal takes effect after
                // the click.
                return main.findViewById(R.id.historyContainer).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void aKindWithSmallerKindsIsPickedOnTheLeastLevelAndPassedBack() throws Exception {
        EditInformationActivity edit = openBuyForm();
        click(form(edit).findViewById(R.id.etVegetableName));
        Activity main = next(edit);
        tap(main, "蔬菜");
        Activity group = next(main);
        tap(group, "土豆");
        // 土豆 has smaller kinds, so the group screen starts a third picker, again with code 7001,
        // instead of returning.
        assertEquals(7001, shadowOf(group).peekNextStartedActivityForResult().requestCode);
        Activity least = next(group);
        tap(least, "黄心土豆");
        // Three results pass back, from the least level up to the form, which then shows the least
        // kind.
        back(group, least);
        back(main, group);
        back(edit, main);
        assertEquals("黄心土豆", field(edit, R.id.etVegetableName));
    }

    @Test
    public void theCheckedSpecsComeBackToTheFormAndAreCheckedAgainOnTheNextPick() throws Exception {
        EditInformationActivity edit = openBuyForm();
        chooseKind(edit, "白菜");
        click(form(edit).findViewById(R.id.etSpec));
        // The spec field starts its picker with code 7002, not the 7001 of the vegetable pickers.
        assertEquals(7002, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity features = next(edit);
        tap(features, "大");
        tap(features, "云南");
        // The spec picker asks for the details of cateid 111 after 白菜 was chosen.
        assertEquals(111, server.lastRequest("/sysman/dic/commodity_cate/detail/v1").json().get("cateid").getAsInt());
        click(features.findViewById(R.id.btnSubmit));
        back(edit, features);
        String spec = field(edit, R.id.etSpec);
        // The specs are joined with 、 and the test does not fix their order, so both orders pass.
        assertTrue(spec, spec.equals("大、云南") || spec.equals("云南、大"));

        click(form(edit).findViewById(R.id.etSpec));
        features = next(edit);
        // On reopening, the earlier pick 大 is checked again next to the new tap 中, while 山东 stays
        // unchecked.
        tap(features, "中");
        assertTrue(((CheckBox) find(features.getWindow().getDecorView(), "大")).isChecked());
        assertTrue(((CheckBox) find(features.getWindow().getDecorView(), "中")).isChecked());
        assertFalse(((CheckBox) find(features.getWindow().getDecorView(), "山东")).isChecked());
    }

    @Test
    public void theSpecWantsAKindFirst() throws Exception {
        EditInformationActivity edit = openBuyForm();
        click(form(edit).findViewById(R.id.etSpec));
        // Without a kind, the spec field shows a toast and starts no picker.
        assertEquals("请选择蔬菜", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }

    /** Clicks the view until the activity starts another for a result (it waits for its list). */
    static Activity clickUntilStarted(final Activity activity, final View view) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The click is repeated on every poll because it starts nothing until the screen
                // has its list; the wait ends once a start is queued.
                click(view);
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return next(activity);
    }

    @Test
    public void aNameTappedInTheSortedListFillsThePurchaseLine() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_localPurchase).performClick();
        Activity purchase = next(market);
        Activity list = clickUntilStarted(purchase, purchase.findViewById(R.id.tv_viewMoreVegetable));
        // Populating the rows puts their text, letter headers included, into the screen text.
        shadowOf((AbsListView) list.findViewById(R.id.lv_vegetables)).populateItems();
        String screen = screenText(list);
        // The names come under their initial letters B, L and T, each letter followed by its names
        // in order.
        assertTrue(screen, screen.contains("B\n白菜\n菠菜\nL\n萝卜\nT\n土豆\n"));
        tap(list, "萝卜");
        back(purchase, list);
        assertEquals("萝卜", ((EditText) purchase.findViewById(R.id.edt_purchase_vegetable)).getText().toString());
    }

    @Test
    public void theTickedVegetablesBecomeNewInventoryLines() throws Exception {
        Activity market = openMarketMain("xsmgr");
        market.findViewById(R.id.llyt_main_inventory).performClick();
        Activity inventory = next(market);
        // the four lines of stock first, as a user sees them before adding
        MarketSupplyTest.waitForRows(MarketSupplyTest.rows(inventory), 4);
        Activity select = clickUntilStarted(inventory, inventory.findViewById(R.id.btn_add_vegetable));
        AbsListView rows = (AbsListView) select.findViewById(R.id.lv_vegetables);
        shadowOf(rows).populateItems();
        // of the dictionary's 白菜, 菠菜, 萝卜 and 土豆, only 菠菜 is not in stock yet
        assertEquals(1, rows.getAdapter().getCount());
        String screen = screenText(select);
        assertFalse(screen, screen.contains("白菜") || screen.contains("土豆"));

        // with nothing ticked, 确定 keeps the list open
        click(select.findViewById(R.id.btnSubmit));
        assertFalse(select.isFinishing());

        tap(select, "菠菜");
        // With 菠菜 ticked, submit finishes the picker, and its result is handed to the inventory
        // screen.
        click(select.findViewById(R.id.btnSubmit));
        back(inventory, select);
        // The rows are populated again so the new line's text shows in the screen text.
        shadowOf(MarketSupplyTest.rows(inventory)).populateItems();
        screen = screenText(inventory);
        assertTrue(screen, screen.contains("菠菜"));
    }
}
