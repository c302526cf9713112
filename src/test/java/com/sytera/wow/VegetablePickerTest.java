package com.sytera.wow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.info.EditInformationActivity;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.ui.bean.VegetableCategory;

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

    /** Logs in and opens the purchase request form (101 我要买) as the home tile does. */
    static EditInformationActivity openBuyForm() throws Exception {
        Activity main = StartTest.loginAs("xsmgr", "123456");
        InstanceContainer.instance().navigator().navigateToInformationEdit(main, 101, InformationEditType.CREATE);
        return next(main);
    }

    static View form(EditInformationActivity edit) {
        return edit.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** The first view under the root, depth first, showing that text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof AbsListView) {
            shadowOf((AbsListView) root).populateItems();
        }
        if (root instanceof ViewGroup) {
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
        View view = find(activity.getWindow().getDecorView(), text);
        View row = view;
        while (!view.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            shadowOf(list).performItemClick(list.getPositionForView(row));
        } else {
            click(view);
        }
    }

    /** Hands the picker's result back to its caller, as Android does when the picker finishes. */
    static void back(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the form's vegetable field and picks the kind under 蔬菜 → its group. */
    static void chooseKind(EditInformationActivity edit, String kind) throws Exception {
        click(form(edit).findViewById(R.id.etVegetableName));
        Activity main = next(edit);
        tap(main, "蔬菜");
        Activity group = next(main);
        tap(group, kind);
        back(main, group);
        back(edit, main);
    }

    @Test
    public void aKindChosenThroughTheCategoryLevelsFillsTheFormAndIsOfferedAgain() throws Exception {
        EditInformationActivity edit = openBuyForm();
        click(form(edit).findViewById(R.id.etVegetableName));
        assertEquals(7001, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity main = next(edit);
        tap(main, "蔬菜");
        assertEquals(7001, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity group = next(main);
        tap(group, "菠菜");
        assertEquals(1, server.lastRequest("/sysman/dic/commodity_cate/list/v1").json().get("higher_cateid").getAsInt());
        back(main, group);
        back(edit, main);
        assertEquals("菠菜", ((EditText) form(edit).findViewById(R.id.etVegetableName)).getText().toString());

        // the next pick offers it among the recent ones, and a tap there returns it at once
        click(form(edit).findViewById(R.id.etVegetableName));
        main = next(edit);
        tap(main, "菠菜");
        back(edit, main);
        assertEquals("菠菜", ((EditText) form(edit).findViewById(R.id.etVegetableName)).getText().toString());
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
        InstanceContainer.instance().navigator().navigateToLeastVegetableCategories(group, new VegetableCategory(12, "根茎类"));
        assertEquals(7001, shadowOf(group).peekNextStartedActivityForResult().requestCode);
        Activity least = next(group);
        tap(least, "土豆");
        back(group, least);
        back(main, group);
        back(edit, main);
        assertEquals("土豆", ((EditText) form(edit).findViewById(R.id.etVegetableName)).getText().toString());
    }

    @Test
    public void theCheckedSpecsComeBackToTheFormAndAreCheckedAgainOnTheNextPick() throws Exception {
        EditInformationActivity edit = openBuyForm();
        chooseKind(edit, "白菜");
        click(form(edit).findViewById(R.id.etSpec));
        assertEquals(7002, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity features = next(edit);
        tap(features, "大");
        tap(features, "云南");
        assertEquals(111, server.lastRequest("/sysman/dic/commodity_cate/detail/v1").json().get("cateid").getAsInt());
        click(features.findViewById(R.id.btnSubmit));
        back(edit, features);
        String spec = ((EditText) form(edit).findViewById(R.id.etSpec)).getText().toString();
        assertTrue(spec, spec.equals("大、云南") || spec.equals("云南、大"));

        click(form(edit).findViewById(R.id.etSpec));
        features = next(edit);
        tap(features, "中");
        assertTrue(((CheckBox) find(features.getWindow().getDecorView(), "大")).isChecked());
        assertTrue(((CheckBox) find(features.getWindow().getDecorView(), "中")).isChecked());
        assertFalse(((CheckBox) find(features.getWindow().getDecorView(), "山东")).isChecked());
    }

    @Test
    public void theSpecWantsAKindFirst() throws Exception {
        EditInformationActivity edit = openBuyForm();
        click(form(edit).findViewById(R.id.etSpec));
        assertEquals("请选择蔬菜", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }
}
