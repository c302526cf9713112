/*
 * Drives the point-of-sale screens end to end under Robolectric. Every test enters through
 * pointsOfSale, which opens the 销售点管理 tile for the lkboss account and waits on the list. detail()
 * continues from that list by matching an adapter item's name and tapping its row. The register
 * form is filled through the static helpers type, company and pickDistrict, then submitted. Each
 * test then checks both the JSON body recorded for an org endpoint and the latest toast. Each
 * helper returns the activity the next step acts on, so the steps of one test run in order along
 * one chain of activities.
 */
package com.sytera.wow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.ui.activity.pointOfSale.SalesDetailActivity;
import com.sytera.wow.ui.activity.pointOfSale.SalesMainActivity;
import com.sytera.wow.ui.activity.pointOfSale.SalesRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H-01 to H-03: the boss's points of sale, registering or editing one, its detail and deletion. */
public class PointOfSaleTest extends OrderingTestBase {

    /**
     * Every test starts here, directly or through detail(). The list's rows are awaited before
     * returning, so callers can read the adapter without racing its load.
     */
    static SalesMainActivity pointsOfSale() throws Exception {
        SalesMainActivity main = openTile("lkboss", "销售点管理");
        rows((ListView) main.findViewById(R.id.listView), 2);
        return main;
    }

    /** Opens the detail of the listed point of sale with that name. */
    static SalesDetailActivity detail(String name) throws Exception {
        SalesMainActivity main = pointsOfSale();
        ListView lv = (ListView) main.findViewById(R.id.listView);
        // Scans the adapter in order and taps the first item whose name field equals the argument.
        // A null name throws NullPointerException on equals.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((OrganizationLiteModel) lv.getAdapter().getItem(i)).name)) {
                tapRow(lv, i);
                // waitForText holds the return until the name is on the new screen, so callers
                // read a filled detail rather than an empty layout.
                SalesDetailActivity detail = next(main);
                waitForText(detail, name);
                return detail;
            }
        }
        // Reached only when no adapter item has the name; the test fails with the name it looked
        // for.
        throw new AssertionError("no point of sale " + name);
    }

    /**
     * setText replaces the whole content at once; any text watchers on the field still run, since
     * EditText.setText notifies them.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Passes as soon as the latest toast equals the text exactly, so an earlier toast with the
     * same text would satisfy it at once.
     */
    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Fills the company name and waits for its suggestion. */
    static void company(final SalesRegisterActivity register, String name) throws Exception {
        // Typing the name is what makes the suggestion list fill; index 0 takes the first
        // suggestion, and the list turning GONE is the proof the choice was accepted.
        type(register, R.id.edt_CompanyName, name);
        final ListView suggestions = (ListView) register.findViewById(R.id.listView);
        rows(suggestions, 1);
        tapRow(suggestions, 0);
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    /** Picks province, city and district, the first row of each, in the district popup. */
    static void pickDistrict(final SalesRegisterActivity register) throws Exception {
        // The click opens the popup, which is then read from the private field districtPopupWindow
        // by reflection; renaming that field makes this throw NoSuchFieldException.
        register.findViewById(R.id.edt_address).performClick();
        java.lang.reflect.Field field = SalesRegisterActivity.class.getDeclaredField("districtPopupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(register);
        assertTrue(popup.isShowing());
        ListView lv = (ListView) popup.getContentView().findViewById(R.id.listView);
        // Three levels in turn: province, city, district. The request count is noted before each
        // tap. After the first two taps the loop waits for a new request, since the next level
        // loads from the server. The third tap is expected to close the popup, as asserted after
        // the loop.
        for (int level = 0; level < 3; level++) {
            final int before = server.requests().size();
            rows(lv, 1);
            lv.getChildAt(0).findViewById(R.id.textView).performClick();
            if (level < 2) {
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return server.requests().size() > before;
                    }
                });
            }
        }
        assertFalse(popup.isShowing());
    }

    @Test
    public void bossListsHisPointsOfSale() throws Exception {
        SalesMainActivity main = pointsOfSale();
        // The list request must ask for org_type 3, the same type the register test expects in its
        // regist body.
        JsonObject request = server.lastRequest("/mobapp/org/list/v1").json();
        assertEquals(3, request.get("org_type").getAsInt());
        assertEquals("资料查看", request.get("funcset").getAsString());
        String screen = screenText(main);
        assertTrue(screen, screen.contains("昆明销售点"));
        assertTrue(screen, screen.contains("呈贡销售点"));
    }

    @Test
    public void bossRegistersAPointOfSaleUnderARegisteredCompany() throws Exception {
        // btnSubmit on the list screen opens the register form; the form itself is sent with a
        // different id, btn_submit.
        SalesRegisterActivity register = click(pointsOfSale(), R.id.btnSubmit);
        company(register, "云滇蔬菜公司");
        type(register, R.id.edt_pointOfSale, "安宁销售点");
        type(register, R.id.edt_person, "孙经理");
        type(register, R.id.edt_Phone, "13800000099");
        type(register, R.id.edt_saleType, "蔬菜");
        pickDistrict(register);
        String address = ((EditText) register.findViewById(R.id.edt_address)).getText().toString();
        assertTrue(address, address.startsWith("云南省昆明市"));
        ((Spinner) register.findViewById(R.id.spn_vegUnit)).setSelection(1);
        // Idling the main looper lets the framework spinner report selection 1 on layout before
        // submit. Without the idle, the form would not see the chosen unit. Index 1 is expected as
        // vegunit 2 in the body.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_submit).performClick();

        // super_guid must be gs-0001, the guid of the company taken from the suggestion.
        JsonObject body = sent("/mobapp/org/regist/v1");
        assertEquals(3, body.get("org_type").getAsInt());
        assertEquals("gs-0001", body.get("super_guid").getAsString());
        assertEquals("安宁销售点", body.get("org_name").getAsString());
        assertEquals(2, body.get("vegunit").getAsInt());
        waitForToast("销售点注册成功！");
    }

    @Test
    public void registeringNamesNoOrAnUnknownCompanyOrATakenName() throws Exception {
        SalesRegisterActivity register = click(pointsOfSale(), R.id.btnSubmit);
        // With nothing filled in, the company prompt is shown at once, so the toast is read
        // without waiting.
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入公司名称！", ShadowToast.getTextOfLatestToast());

        company(register, "云滇蔬菜公司");
        type(register, R.id.edt_pointOfSale, "昆明销售点");
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_submit).performClick();
        // A listed name under a registered company is refused; unlike the empty case, this toast
        // is awaited rather than read at once.
        waitForToast("该销售点已经注册！");

        // The company is typed but no suggestion is tapped, so it stays unmatched; that refusal
        // toast is read at once.
        type(register, R.id.edt_CompanyName, "无名公司");
        type(register, R.id.edt_pointOfSale, "新销售点");
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("该公司没有注册，请先到冷库综合管理系统软件上进行注册！", ShadowToast.getTextOfLatestToast());
        // Null here shows none of the three refused submits sent a regist request.
        assertEquals(null, server.lastRequest("/mobapp/org/regist/v1"));
    }

    @Test
    public void detailShowsThePointOfSaleAndEditSavesIt() throws Exception {
        // The detail must show the contact and the unit 公斤; the edit form then opens with the name
        // filled but disabled.
        SalesDetailActivity detail = detail("呈贡销售点");
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("赵经理"));
        assertTrue(screen, screen.contains("公斤"));
        SalesRegisterActivity edit = click(detail, R.id.btnSubmit);
        assertEquals("呈贡销售点", ((EditText) edit.findViewById(R.id.edt_pointOfSale)).getText().toString());
        assertFalse(edit.findViewById(R.id.edt_pointOfSale).isEnabled());
        type(edit, R.id.edt_person, "李经理");
        edit.findViewById(R.id.btn_submit).performClick();
        JsonObject body = sent("/mobapp/org/modinfo/v1");
        assertEquals("xs-0004", body.get("org_guid").getAsString());
        assertEquals("李经理", body.get("ctr_name").getAsString());
        // vegunit 2 is sent although the spinner was never touched, so the stored unit must reach
        // the edit form.
        assertEquals(2, body.get("vegunit").getAsInt());
        waitForToast("销售点信息保存成功！");
    }

    @Test
    public void detailDeletesThePointOfSaleAfterConfirming() throws Exception {
        SalesDetailActivity detail = detail("晋宁销售点");
        detail.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除销售点吗？", dialogMessage());
        // Only the positive button sends del, with xs-0005 as the org_guid of the point chosen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("xs-0005", sent("/mobapp/org/del/v1").get("org_guid").getAsString());
        waitForToast("删除销售点成功！");
    }

    @Test
    public void detailHidesTheActionsWithoutTheManageRight() throws Exception {
        SalesDetailActivity detail = detail("昆明销售点");
        // For 昆明销售点, both the delete and edit buttons are GONE, while the other two points tested
        // above show them.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnSubmit).getVisibility());
    }
}
