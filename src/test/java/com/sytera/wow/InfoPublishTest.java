/*
 * Drives the information publishing forms end to end under Robolectric. Each test logs in as a
 * test account, opens one form from main tab index 2, fills it through the same views a user would
 * tap, then reads the JSON the stub server recorded on the post endpoint. Picker screens are not
 * run through the system: their answers go back to the form with receiveResult on the intent that
 * started them. Refusal tests tap submit themselves and check that no post request was recorded,
 * while accepted submissions wait for the form to finish before reading the request. Own-post
 * tests open a saved post from 我的发布 to republish or delete it.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.stub.StubServer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.SuccessActivity;
import com.sytera.wow.ui.activity.info.EditInformationActivity;
import com.sytera.wow.ui.bean.VegetableCategory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoPublishTest extends AppTestBase {

    /** Logs in and opens the publish form of that name (我要买 .. 冷库求租) from the 发布 tab. */
    static EditInformationActivity openForm(String account, String name) throws Exception {
        // The account decides the user type, and the type decides the category number the post
        // carries: xsmgr buying gives 4, while a driver buying is refused.
        MainActivity main = StartTest.loginAs(account, "123456");
        EditInformationActivity form = openFunction(main, tabFunctions(main, 2), name);
        // Idles the main looper so the form's queued setup work runs before the caller touches its
        // fields.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return form;
    }

    /** A tap; ButterKnife's click listeners take one tap a frame, so the main looper runs after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types the text into the field as a keyboard does: what its input type refuses stays out. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText("");
        ((EditText) activity.findViewById(id)).append(text);
    }

    /** Taps the address field and picks 云南省 / 昆明市 / 嵩明县 in the district popup. */
    static void pickDistrict(Activity activity, int id) throws Exception {
        // The tap opens the district popup, and the application's most recent popup window is
        // taken to be it.
        click(activity, id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The same list shows each level in turn, so after a tap the next name is looked for in
        // this list's adapter.
        final ListView list = (ListView) popup.getContentView().findViewById(R.id.listView);
        for (final String name : new String[]{"云南省", "昆明市", "嵩明县"}) {
            // The next level's rows arrive asynchronously, so the loop waits until the name is
            // present rather than clicking at once.
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return row(list, name) >= 0;
                }
            });
            // The position is looked up again after the wait, and the click is fired on the row
            // view getView builds; the test relies on the adapter attaching the click handler to
            // that view.
            list.getAdapter().getView(row(list, name), null, list).performClick();
        }
    }

    /**
     * Scans the rows linearly by districtName and returns the first match or -1; the wait above
     * reads -1 as not yet loaded. Every item must be a DistrictModel or the cast fails.
     */
    private static int row(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((DistrictModel) adapter.getItem(i)).districtName)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the vegetable (the category picker's answer) and, in the spec picker, the first value of each feature. */
    static void pickVegetableAndSpec(final EditInformationActivity form) throws Exception {
        // The tap starts the category picker, and getNextStartedActivity takes its intent off the
        // queue so that the peek below finds only the spec screen's intent.
        click(form, R.id.etVegetableName);
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker's answer is built by hand: category 121 named 萝卜, which the buy tests later
        // expect in detail.vegname.
        Intent veg = new Intent().putExtra("vegetable_category", new VegetableCategory(121, "萝卜"));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, veg);
        click(form, R.id.etSpec);
        // The intent is peeked, not taken, so it stays queued for next(form), and it is kept to
        // route the spec screen's result back to the form.
        Intent started = shadowOf(form).peekNextStartedActivity();
        final Activity spec = next(form);
        // The spec screen fills in its features after it starts, so the test waits until 产地
        // appears in the screen text.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(spec).contains("产地");
            }
        });
        android.widget.LinearLayout boxes = (android.widget.LinearLayout) spec.findViewById(R.id.llytFeatures);
        ((android.widget.CheckBox) boxes.getChildAt(1)).setChecked(true);
        spec.findViewById(R.id.btnSubmit).performClick();
        // Robolectric does not pass one activity's result to another, so the spec screen's result
        // intent is delivered to the form against the peeked request intent.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(spec).getResultIntent());
    }

    /**
     * An accepted submission is recognized by the form finishing; a refused one never finishes, so
     * the refusal tests click submit directly instead.
     */
    static void submitAndWait(final EditInformationActivity form) throws Exception {
        click(form, R.id.btnSubmit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
    }

    /**
     * Returns the last body sent to the publish endpoint, parsed as JSON; call it only after a
     * submission, because lastRequest yields null when nothing was sent.
     */
    static JsonObject sentPost() {
        return server.lastRequest("/mobapp/adv/post/v1").json();
    }

    /**
     * Fills the buy form in a user's order: vegetable and spec first, then amount, validity range,
     * district and street detail.
     */
    static void fillBuyForm(EditInformationActivity form) throws Exception {
        pickVegetableAndSpec(form);
        type(form, R.id.etAmount, "12");
        type(form, R.id.etStart, "2026-06-01");
        type(form, R.id.etEnd, "2026-06-30");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
    }

    @Test
    public void buyVegetablePostEndsOnTheSuccessScreen() throws Exception {
        // xsmgr's post is expected as category 4, carrying the guid u-xs.
        EditInformationActivity form = openForm("xsmgr", "我要买");
        fillBuyForm(form);
        submitAndWait(form);
        JsonObject sent = sentPost();
        assertEquals(4, sent.get("adv_cate").getAsInt());
        assertEquals("u-xs", sent.get("usr_guid").getAsString());
        // zone_src holds the code of the district picked last in pickDistrict, and valid_max holds
        // the text typed into the end field.
        assertEquals(530127, sent.get("zone_src").getAsInt());
        assertEquals("2026-06-30", sent.get("valid_max").getAsString());
        JsonObject detail = sent.getAsJsonObject("detail");
        assertEquals("萝卜", detail.get("vegname").getAsString());
        assertEquals(12, detail.get("amount").getAsInt());
        // No unit was chosen, so 公斤 is the form's default amount unit; the spec is sent as a JSON
        // array under its feature name.
        assertEquals("公斤", detail.get("amount_unit").getAsString());
        assertEquals("[\"大\"]", detail.getAsJsonObject("spec").get("规格").toString());
        // Once the form has finished, it has started the success screen, and that screen's text
        // confirms the publication.
        Activity done = next(form);
        assertTrue(done instanceof SuccessActivity);
        assertTrue(screenText(done).contains("信息已发布完成"));
    }

    @Test
    public void emptyFormIsNotSent() throws Exception {
        EditInformationActivity form = openForm("xsmgr", "我要买");
        // With nothing filled in, the tap must send no request: the form stays open and the
        // vegetable field carries an error.
        click(form, R.id.btnSubmit);
        assertFalse(form.isFinishing());
        assertEquals(null, server.lastRequest("/mobapp/adv/post/v1"));
        assertTrue(((EditText) form.findViewById(R.id.etVegetableName)).getError() != null);
    }

    @Test
    public void userTypeWithoutACategoryIsRefused() throws Exception {
        // a driver (type 4) asking to buy has no information category
        EditInformationActivity form = openForm("driver", "我要买");
        // The form is complete, so the refusal comes only from the user type; it shows a toast and
        // sends no request.
        fillBuyForm(form);
        click(form, R.id.btnSubmit);
        assertEquals("消息类型错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("/mobapp/adv/post/v1"));
    }

    @Test
    public void backWithEditsAsksFirst() throws Exception {
        EditInformationActivity form = openForm("xsmgr", "我要买");
        // A single edited field is enough for back to show the discard question instead of closing
        // the form.
        type(form, R.id.etAmount, "3");
        form.onBackPressed();
        assertEquals("要放弃发布吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(form.isFinishing());
    }

    /** Taps the photo grid's add tile and answers the photo picker with one small picture. */
    static void addPhoto(EditInformationActivity form) throws Exception {
        // populateItems creates the grid's child views, so child 0, the add tile, exists to be
        // clicked.
        android.widget.GridView grid = (android.widget.GridView) form.findViewById(R.id.gvImages);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // A real 4x4 PNG file is written so that the form has an actual file to upload; the upload
        // query later names its png extension.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The photo picker's intent is taken off the queue and answered with the file's absolute
        // path in the picked_photos list.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picked_photos", paths));
    }

    @Test
    public void saleVegetablePostWithAPhoto() throws Exception {
        // lkboss sells here, so the post carries a price and one photo in addition to the buy
        // fields.
        EditInformationActivity form = openForm("lkboss", "我要卖");
        pickVegetableAndSpec(form);
        type(form, R.id.etAmount, "30");
        type(form, R.id.etPrice, "2.5");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
        type(form, R.id.etStart, "2026-06-01");
        type(form, R.id.etEnd, "2026-06-30");
        addPhoto(form);
        submitAndWait(form);
        // The upload request's query carries the file category and the png extension taken from
        // the photo's file name.
        StubServer.Received upload = server.lastRequest("/filestor/savefile/v1");
        assertEquals("filecate=aatt&ext=png", upload.query);
        JsonObject sent = sentPost();
        // a cold-storage owner (type 1) sells as category 3; the photo goes by its stored name
        assertEquals(3, sent.get("adv_cate").getAsInt());
        assertTrue(server.file(sent.get("attachment1").getAsString()) != null);
        // The typed 2.5 is sent as a number, with the per-kilogram price unit.
        assertEquals(2.5, sent.getAsJsonObject("detail").get("price").getAsDouble(), 0);
        assertEquals("元/公斤", sent.getAsJsonObject("detail").get("price_unit").getAsString());
    }

    @Test
    public void findVehiclePost() throws Exception {
        // planter asks for a vehicle. Both ends use the same district, so zone_dst carries the
        // same zone code that zone_src carries in the buy test.
        EditInformationActivity form = openForm("planter", "找车");
        pickDistrict(form, R.id.etAddressFrom);
        pickDistrict(form, R.id.etAddressTo);
        type(form, R.id.etCargo, "白菜");
        // the weight is sent as a whole number: its field takes no decimal point
        type(form, R.id.etWeight, "6.5");
        type(form, R.id.etStart, "2026-06-02");
        type(form, R.id.etPrice, "3000");
        submitAndWait(form);
        JsonObject sent = sentPost();
        // A vehicle request is category 6, and its cargo name comes from etCargo.
        assertEquals(6, sent.get("adv_cate").getAsInt());
        assertEquals(530127, sent.get("zone_dst").getAsInt());
        assertEquals("白菜", sent.getAsJsonObject("detail").get("cargoname").getAsString());
        assertEquals(65, sent.getAsJsonObject("detail").get("amount").getAsInt());
    }

    @Test
    public void vehiclePoolPostWithAPhoto() throws Exception {
        // The driver's pool post sends etWeight's 5 as detail.margin, is category 8, and its
        // attachment keeps the photo's .png ending.
        EditInformationActivity form = openForm("driver", "拼车");
        pickDistrict(form, R.id.etAddressFrom);
        pickDistrict(form, R.id.etAddressTo);
        type(form, R.id.etWeightALL, "20");
        type(form, R.id.etWeight, "5");
        type(form, R.id.etStart, "2026-06-02");
        type(form, R.id.etPrice, "800");
        addPhoto(form);
        submitAndWait(form);
        JsonObject sent = sentPost();
        assertEquals(8, sent.get("adv_cate").getAsInt());
        assertEquals(5, sent.getAsJsonObject("detail").get("margin").getAsInt());
        assertTrue(sent.get("attachment1").getAsString().endsWith(".png"));
    }

    @Test
    public void vehicleSourcePostAndAZeroPriceRefused() throws Exception {
        EditInformationActivity form = openForm("driver", "车源");
        pickDistrict(form, R.id.etAddressFrom);
        pickDistrict(form, R.id.etAddressTo);
        type(form, R.id.etWeightALL, "15");
        type(form, R.id.etStart, "2026-06-02");
        type(form, R.id.etPrice, "0");
        // A price of 0 fails the 0.01 minimum: the price field shows that error, nothing is
        // posted, and the form stays open for a second try.
        click(form, R.id.btnSubmit);
        assertEquals("最小值为0.01", ((EditText) form.findViewById(R.id.etPrice)).getError().toString());
        assertEquals(null, server.lastRequest("/mobapp/adv/post/v1"));
        // After the price is retyped, the same form posts as category 7, with etWeightALL's 15 as
        // detail.capacity.
        type(form, R.id.etPrice, "500");
        submitAndWait(form);
        assertEquals(7, sentPost().get("adv_cate").getAsInt());
        // sentPost reads the last request again, so both assertions see the same body.
        assertEquals(15, sentPost().getAsJsonObject("detail").get("capacity").getAsInt());
    }

    @Test
    public void rentColdStoragePostIsCategoryNine() throws Exception {
        // Renting out cold storage takes a name, place, area and monthly price, and is posted as
        // category 9.
        EditInformationActivity form = openForm("lkboss", "冷库出租");
        type(form, R.id.etName, "杨林冷库");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
        type(form, R.id.etSquare, "500");
        type(form, R.id.etPrice, "30");
        submitAndWait(form);
        JsonObject sent = sentPost();
        assertEquals(9, sent.get("adv_cate").getAsInt());
        assertEquals("杨林冷库", sent.getAsJsonObject("detail").get("lkname").getAsString());
        // The rent price is sent per square metre per month.
        assertEquals("元/平方米/月", sent.getAsJsonObject("detail").get("price_unit").getAsString());
    }

    @Test
    public void findColdStorageEndsAfterTheDuration() throws Exception {
        EditInformationActivity form = openForm("xsmgr", "冷库求租");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
        type(form, R.id.etSquare, "200");
        type(form, R.id.etStart, "2026-06-01");
        // No end date is typed. etDuration holds the count and spDuration at index 1 holds its
        // unit, so valid_max is derived as two months after the start.
        type(form, R.id.etDuration, "2");
        ((Spinner) form.findViewById(R.id.spDuration)).setSelection(1);
        submitAndWait(form);
        JsonObject sent = sentPost();
        assertEquals(10, sent.get("adv_cate").getAsInt());
        // two months from the start
        assertEquals("2026-08-01", sent.get("valid_max").getAsString());
    }

    /** Logs in as xsmgr and opens an own post from 我的发布: 土豆出售 (id 8) or 收购萝卜 (id 9). */
    static EditInformationActivity openOwnPost(boolean sale) throws Exception {
        // InfoBoardTest opens 我的发布 and the list for the post's kind: sales under 商家出售, purchases
        // under 商家收购.
        Activity list = InfoBoardTest.myList(StartTest.loginAs("xsmgr", "123456"), "我的发布",
                sale ? "商家出售" : "商家收购");
        String title = sale ? "土豆出售" : "收购萝卜";
        // Seeing the title on screen means the list has loaded.
        waitForText(list, title);
        ListView rows = InfoBoardTest.rows(list);
        // Positions 0 and getCount()-1 are skipped, so only the rows holding InformationLiteModel
        // items are read. Every row with a matching title gets clicked.
        for (int i = 1; i < rows.getCount() - 1; i++) {
            if (title.equals(((InformationLiteModel) rows.getItemAtPosition(i)).title)) {
                rows.performItemClick(null, i, 0);
            }
        }
        final EditInformationActivity form = next(list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // btnRemove becoming enabled is the sign that the saved post has been loaded into
                // the form.
                return form.findViewById(R.id.btnRemove).isEnabled();
            }
        });
        return form;
    }

    @Test
    public void ownPostIsPublishedAgainInItsUnitAndTheOldOneRemoved() throws Exception {
        EditInformationActivity form = openOwnPost(false);
        assertEquals("萝卜", ((EditText) form.findViewById(R.id.etVegetableName)).getText().toString());
        assertEquals("10", ((EditText) form.findViewById(R.id.etAmount)).getText().toString());
        // type clears the field first, so the loaded 10 becomes 25 instead of 1025.
        type(form, R.id.etAmount, "25");
        submitAndWait(form);
        // The post is republished with the new amount, the saved 吨 unit and category 4; the old
        // post, id 9, is deleted, and the result screen says 操作完成.
        assertEquals(25, sentPost().getAsJsonObject("detail").get("amount").getAsInt());
        assertEquals("吨", sentPost().getAsJsonObject("detail").get("amount_unit").getAsString());
        assertEquals(4, sentPost().get("adv_cate").getAsInt());
        assertEquals(9, server.lastRequest("/mobapp/adv/del/v1").json().get("adv_id").getAsInt());
        assertTrue(screenText(next(form)).contains("操作完成"));
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        final EditInformationActivity form = openOwnPost(true);
        // The sale post's unit spinner shows its saved 吨 before anything is deleted.
        assertEquals("吨", ((Spinner) form.findViewById(R.id.spUnit)).getSelectedItem().toString());
        click(form, R.id.btnRemove);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要删除吗？", shadowOf(dialog).getMessage().toString());
        // Only the positive button leads to the deletion request, after which the form finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // Deleting sends id 8 and posts nothing new.
        assertEquals(8, server.lastRequest("/mobapp/adv/del/v1").json().get("adv_id").getAsInt());
        assertEquals(null, server.lastRequest("/mobapp/adv/post/v1"));
        assertTrue(screenText(next(form)).contains("操作完成"));
    }
}
