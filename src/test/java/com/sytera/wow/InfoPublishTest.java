package com.sytera.wow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.SuccessActivity;
import com.sytera.wow.ui.activity.info.EditInformationActivity;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.ui.bean.VegetableCategory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoPublishTest extends AppTestBase {

    /** Logs in and opens the publish form of the function id (101 to 107), as the publish tab does. */
    static EditInformationActivity openForm(String account, int function) throws Exception {
        Activity main = StartTest.loginAs(account, "123456");
        InstanceContainer.instance().navigator().navigateToInformationEdit(main, function, InformationEditType.CREATE);
        EditInformationActivity form = next(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return form;
    }

    /** A tap; ButterKnife's click listeners take one tap a frame, so the main looper runs after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the address field and picks 云南省 / 昆明市 / 嵩明县 in the district popup. */
    static void pickDistrict(Activity activity, int id) throws Exception {
        click(activity, id);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView list = (ListView) popup.getContentView().findViewById(R.id.listView);
        for (final String name : new String[]{"云南省", "昆明市", "嵩明县"}) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return row(list, name) >= 0;
                }
            });
            list.getAdapter().getView(row(list, name), null, list).performClick();
        }
    }

    private static int row(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i).toString()) || name.equals(((com.sytera.wow.domain.model.response.basic.DistrictModel) adapter.getItem(i)).districtName)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the vegetable (the category picker's answer) and, in the spec picker, the first value of each feature. */
    static void pickVegetableAndSpec(final EditInformationActivity form) throws Exception {
        click(form, R.id.etVegetableName);
        Intent picker = shadowOf(form).getNextStartedActivity();
        Intent veg = new Intent().putExtra("vegetable_category", new VegetableCategory(121, "萝卜"));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, veg);
        click(form, R.id.etSpec);
        Intent started = shadowOf(form).peekNextStartedActivity();
        final Activity spec = next(form);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(spec).contains("产地");
            }
        });
        android.widget.LinearLayout boxes = (android.widget.LinearLayout) spec.findViewById(R.id.llytFeatures);
        ((android.widget.CheckBox) boxes.getChildAt(1)).setChecked(true);
        spec.findViewById(R.id.btnSubmit).performClick();
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(spec).getResultIntent());
    }

    static void submitAndWait(final EditInformationActivity form) throws Exception {
        click(form, R.id.btnSubmit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
    }

    @Test
    public void buyVegetablePostIsSent() throws Exception {
        final EditInformationActivity form = openForm("xsmgr", 101);
        pickVegetableAndSpec(form);
        type(form, R.id.etAmount, "12");
        type(form, R.id.etStart, "2026-06-01");
        type(form, R.id.etEnd, "2026-06-30");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
        System.out.println(screenText(form));
        submitAndWait(form);
        JsonObject sent = server.lastRequest("/mobapp/adv/post/v1").json();
        System.out.println(sent);
        Activity done = next(form);
        System.out.println(screenText(done));
    }

    /** Taps the photo grid's add tile and answers the photo picker with one small picture. */
    static void addPhoto(EditInformationActivity form) throws Exception {
        android.widget.GridView grid = (android.widget.GridView) form.findViewById(R.id.gvImages);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picked_photos", paths));
    }

    @Test
    public void saleVegetablePostWithPhoto() throws Exception {
        EditInformationActivity form = openForm("lkboss", 102);
        pickVegetableAndSpec(form);
        type(form, R.id.etAmount, "30");
        type(form, R.id.etPrice, "2.5");
        pickDistrict(form, R.id.etAddress);
        type(form, R.id.etAddressEx, "杨林镇");
        type(form, R.id.etStart, "2026-06-01");
        type(form, R.id.etEnd, "2026-06-30");
        addPhoto(form);
        submitAndWait(form);
        System.out.println(server.lastRequest("/filestor/savefile/v1"));
        System.out.println(server.lastRequest("/mobapp/adv/post/v1").json());
    }
}
