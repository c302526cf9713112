/*
 * Exercises the truck screens as a driver against a test server restarted before each test: the
 * list and its detail, registering a new truck, editing one and deleting one. trucks opens the
 * list and waits for the seeded truck 云A67890, and detail opens that truck from its row. The tests
 * then check the screen text and the JSON the server last received on each endpoint, and results
 * of finished screens are handed back through Robolectric shadows.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.ui.activity.truck.TruckDetailActivity;
import com.sytera.wow.ui.activity.truck.TruckMainActivity;
import com.sytera.wow.ui.activity.truck.TruckRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static com.sytera.wow.PlantTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TruckTest extends AppTestBase {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    private static TruckMainActivity trucks() throws Exception {
        TruckMainActivity trucks = PlantTest.openTile("driver", 205);
        // Waiting for the seeded plate makes sure the list's first reply has arrived before a test
        // reads or clicks the list.
        waitForRow(trucks, "云A67890");
        return trucks;
    }

    /** Waits for the truck list row of the plate; returns its position. */
    private static int waitForRow(TruckMainActivity trucks, final String plate) throws Exception {
        final ListView list = (ListView) trucks.findViewById(R.id.listView);
        // A one-element array lets the polling callable hand the position back; it starts at -1
        // and is never reset, so once set it stays set.
        final int[] row = {-1};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    // The loop does not stop at a match, so if the plate is on several rows, the
                    // last row's position wins; null items are skipped.
                    if (item != null && plate.equals(((OrganizationLiteModel) item).name)) {
                        row[0] = i;
                    }
                }
                return row[0] >= 0;
            }
        });
        return row[0];
    }

    /** The detail of the driver's truck 云A67890, opened from its row. */
    private static TruckDetailActivity detail() throws Exception {
        TruckMainActivity trucks = trucks();
        // The row is looked up again for its position, since trucks() only waits for it and does
        // not return where it is.
        int row = waitForRow(trucks, "云A67890");
        ((ListView) trucks.findViewById(R.id.listView)).performItemClick(null, row, row);
        TruckDetailActivity detail = next(trucks);
        // The contact name 张师傅 appears once the truck's detail has loaded.
        waitForText(detail, "张师傅");
        return detail;
    }

    @Test
    public void theTruckListShowsTheTrucksAndARowOpensItsDetail() throws Exception {
        TruckDetailActivity detail = detail();
        JsonObject asked = server.lastRequest("/mobapp/org/list/v1").json();
        // The list asks for organisations of type 4 with funcset 资料查看, and the registration below
        // sends the same type 4.
        assertEquals(4, asked.get("org_type").getAsInt());
        assertEquals("资料查看", asked.get("funcset").getAsString());
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("云A67890"));
        assertTrue(screen, screen.contains("8.0"));
        assertTrue(screen, screen.contains("2018-03-01"));
        assertTrue(screen, screen.contains("13800000004"));
    }

    @Test
    public void registeringATruckSendsItAndShowsTheList() throws Exception {
        TruckMainActivity trucks = trucks();
        // The count is taken first so that a later check can require exactly one new entry in the
        // orgs collection.
        int seeded = server.collection("orgs").size();
        trucks.findViewById(R.id.btnSubmit).performClick();
        final TruckRegisterActivity register = next(trucks);
        // An empty form is refused with a toast.
        register.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入车牌号！", toast());
        // Idling the main looper runs the work that the refused click queued, before the form is
        // filled in.
        shadowOf(register.getMainLooper()).idle();

        ((EditText) register.findViewById(R.id.edt_plateNum)).setText("云A55555");
        ((EditText) register.findViewById(R.id.edt_name)).setText("李师傅");
        ((EditText) register.findViewById(R.id.edt_phone)).setText("139");
        register.findViewById(R.id.btnSubmit).performClick();
        // A three-digit phone is refused on the field itself, and the submit button stays enabled
        // for another try.
        assertTrue(((EditText) register.findViewById(R.id.edt_phone)).getError() != null);
        assertTrue(register.findViewById(R.id.btnSubmit).isEnabled());
        shadowOf(register.getMainLooper()).idle();
        ((EditText) register.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) register.findViewById(R.id.edt_weight)).setText("12");
        register.findViewById(R.id.btnSubmit).performClick();
        // The reply arrives asynchronously, so the success toast is polled for.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "车辆注册成功！".equals(toast());
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/org/regist/v1").json();
        assertEquals(1, server.collection("orgs").size() - seeded);
        assertEquals(4, sent.get("org_type").getAsInt());
        assertEquals("云A55555", sent.get("org_name").getAsString());
        assertEquals("李师傅", sent.get("ctr_name").getAsString());
        // The weight typed as 12 is sent as capacity 12.0 inside detail, and model 箱式 is sent even
        // though the test never sets it.
        assertEquals(12.0, sent.getAsJsonObject("detail").get("capacity").getAsDouble(), 0);
        assertEquals("箱式", sent.getAsJsonObject("detail").get("model").getAsString());

        // After registering, the activity started next is the truck list, which must come to show
        // the new plate.
        waitForRow((TruckMainActivity) next(register), "云A55555");
    }

    @Test
    public void editingATruckSavesItUnderItsGuid() throws Exception {
        TruckDetailActivity detail = detail();
        detail.findViewById(R.id.btnSubmit).performClick();
        final TruckRegisterActivity edit = next(detail);
        // In edit mode the plate field is disabled, and the request below still sends the
        // unchanged plate as org_name.
        assertFalse(edit.findViewById(R.id.edt_plateNum).isEnabled());
        ((EditText) edit.findViewById(R.id.edt_name)).setText("赵师傅");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JsonObject sent = server.lastRequest("/mobapp/org/modinfo/v1").json();
        assertEquals("hc-0002", sent.get("org_guid").getAsString());
        assertEquals("赵师傅", sent.get("ctr_name").getAsString());
        assertEquals("云A67890", sent.get("org_name").getAsString());

        // The detail screen receives the editor's RESULT_OK, as Android would deliver it, and then
        // shows the new name.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitForText(detail, "赵师傅");
    }

    @Test
    public void deletingATruckAsksFirst() throws Exception {
        final TruckDetailActivity detail = detail();
        detail.findViewById(R.id.btn_delete).performClick();
        // Nothing is deleted until the confirmation dialog's positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除车辆信息吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertEquals("hc-0002", server.lastRequest("/mobapp/org/del/v1").json().get("org_guid").getAsString());
        // Besides sending the delete by guid, the detail screen closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
