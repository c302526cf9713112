/*
 * Robolectric tests of the pickers that the statistics form starts for a result, and of what they
 * hand back. The choose helper plays out that exchange: it creates the started picker, waits for
 * its grid, taps the matching choice, and feeds the picker's result code and intent back to the
 * caller. It returns the intent so the tests can read its extras.
 */
package com.sytera.wow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.stat.StatConditionActivity;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D-05 the organisation, supply-company and company-vegetable pickers, back to the statistics forms. */
public class PickerTest extends AppTestBase {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static StatConditionActivity openStatistics() throws Exception {
        // Logged in as xsmgr, the statistics form is the screen behind the home tile 统计报表.
        return MarketSupplyTest.openTile(StartTest.loginAs("xsmgr", "123456"), "统计报表");
    }

    /** Creates the picker the caller started, waits for its choices, taps the one with that text and hands the result back. */
    static Intent choose(Activity caller, String text) throws Exception {
        // Captured before next creates the picker, since receiveResult must be given the intent
        // that started it.
        Intent started = shadowOf(caller).peekNextStartedActivity();
        final Activity picker = next(caller);
        final GridView grid = (GridView) picker.findViewById(R.id.gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is dereferenced at once, so it must be set on creation; the wait is
                // only for the reply that fills it.
                return grid.getAdapter().getCount() > 0;
            }
        });
        shadowOf(grid).populateItems();
        // Items are indexed as grid children, so each choice must have been laid out by
        // populateItems; a missing text fails with the picker's screen text in the message.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text.equals(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString())) {
                shadowOf(grid).performItemClick(i);
                // The tap must finish the picker straight away; its result code and intent are
                // then read from the shadow and replayed to the caller.
                assertTrue(picker.isFinishing());
                Intent result = shadowOf(picker).getResultIntent();
                shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), result);
                return result;
            }
        }
        throw new AssertionError("no choice " + text + " in " + screenText(picker));
    }

    @Test
    public void aColdStoreChosenInThePickerFillsTheStatisticsForm() throws Exception {
        StatConditionActivity statistics = openStatistics();
        statistics.findViewById(R.id.etColdStorage).performClick();
        assertEquals(7003, shadowOf(statistics).peekNextStartedActivityForResult().requestCode);
        choose(statistics, "嵩明冷库");
        // The picker's organisation list request carries the funcset 数据查看.
        assertEquals("数据查看", server.lastRequest("/mobapp/org/list/v1").json().get("funcset").getAsString());
        assertEquals("嵩明冷库", ((EditText) statistics.findViewById(R.id.etColdStorage)).getText().toString());
    }

    @Test
    public void theSupplyCompanyAndVegetablePickersReturnWhatTheCallerReads() throws Exception {
        StatConditionActivity statistics = openStatistics();
        InstanceContainer.instance().navigator().navigateToCorps2(statistics, "xs-0001");
        assertEquals(7004, shadowOf(statistics).peekNextStartedActivityForResult().requestCode);
        // The chosen company comes back as a ResourceModel under the extra corp, and its res_guid
        // gs-0001 feeds the vegetable picker below.
        ResourceModel company = (ResourceModel) choose(statistics, "云滇蔬菜公司").getSerializableExtra("corp");
        assertEquals("gs-0001", company.res_guid);

        InstanceContainer.instance().navigator().navigateToVegetablesActivity(statistics, company.res_guid);
        assertEquals(7005, shadowOf(statistics).peekNextStartedActivityForResult().requestCode);
        CompanyVegetableModel vegetable = (CompanyVegetableModel) choose(statistics, "萝卜").getSerializableExtra("vegetable");
        // The vegetable extra carries its package weight, compared within 0.001.
        assertEquals(20.0, vegetable.packweight, 0.001);

        // the choice is remembered among the recent ones of the next pick
        InstanceContainer.instance().navigator().navigateToVegetablesActivity(statistics, company.res_guid);
        Activity again = next(statistics);
        GridView recent = (GridView) again.findViewById(R.id.gridViewLastest);
        // The recent grid's adapter is read with no wait, so the earlier choice must already be
        // there, at index 0, when the screen is created.
        assertEquals("萝卜", ((CompanyVegetableModel) recent.getAdapter().getItem(0)).vegname);
    }
}
