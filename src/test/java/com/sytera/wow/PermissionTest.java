/*
 * Robolectric tests of the rights screen for point of sale xs-0001 and of the screen that grants
 * rights, logged in as xsmgr. Helpers open the rights list through the navigator, wait for an
 * adapter to reach a count, and find a row's action button by account. The tests then check the
 * confirmation dialog, the JSON sent to the revoke and grant endpoints, and the list after it
 * reloads. Each test asserts relative to the row count it first sees.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.AddEmpowerActivity;
import com.sytera.wow.ui.activity.EmpowerMainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D-03 viewing and revoking users' rights on an organisation, D-04 granting them. */
public class PermissionTest extends AppTestBase {

    /** ButterKnife's click debounce re-enables clicks from a main-looper post: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rights on the seeded point of sale, as its detail screen's 查看授权 opens them. */
    /** The other test of this class changes the rights: the list's size when it has shown. */
    static int shownRows(final ListView list) throws Exception {
        // Waits for any rows at all, lays them out, then returns the count, which each test uses
        // as the baseline for its one-row change.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getAdapter is dereferenced without a null check, so the list must already have
                // its adapter when this first polls.
                return list.getAdapter().getCount() > 0;
            }
        });
        shadowOf(list).populateItems();
        return list.getAdapter().getCount();
    }

    static EmpowerMainActivity openRights() throws Exception {
        Activity main = StartTest.loginAs("xsmgr", "123456");
        // The request names the logged-in user, resource xs-0001 and its type org, and is handed
        // to the navigator to open the rights screen.
        QueryResFuncRequest request = new QueryResFuncRequest();
        request.userid = WowApplication.getUserInfo().userId;
        request.res_guid = "xs-0001";
        request.res_type = "org";
        InstanceContainer.instance().navigator().navigateToEmpowerMain(main, request);
        return next(main);
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Equality rather than at least, so a wait for shown - 1 only passes once the
                // revoked row is gone.
                return list.getAdapter().getCount() == count;
            }
        });
        shadowOf(list).populateItems();
    }

    static TextView rowButton(ListView list, String account) {
        // Only laid-out child rows are searched, so populateItems must have run first; the
        // matching row's tv_delete view is returned, and a missing account ends the test with an
        // AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_id)).getText().toString().equals(account)) {
                return (TextView) list.getChildAt(i).findViewById(R.id.tv_delete);
            }
        }
        throw new AssertionError("no row " + account);
    }

    @Test
    public void rightsListTheirUsersAndARevokeAsksFirst() throws Exception {
        EmpowerMainActivity rights = openRights();
        ListView list = (ListView) rights.findViewById(R.id.listView);
        int shown = shownRows(list);
        String screen = screenText(rights);
        assertTrue(screen, screen.contains("授权管理") && screen.contains("驾驶员") && screen.contains("13800000004"));

        // The first click is cancelled to show that no revoke request goes out until the user
        // confirms.
        rowButton(list, "driver").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除授权吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the cancel posted before checking that no delete
        // request reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, server.lastRequest("/mobapp/usr/auth/delfunc/v1"));

        rowButton(list, "driver").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed revoke removes exactly one row, taking the list from shown to shown - 1.
        waitForRows(list, shown - 1);
        JsonObject sent = server.lastRequest("/mobapp/usr/auth/delfunc/v1").json();
        assertEquals("u-driver", sent.get("dst_usr_guid").getAsString());
        assertEquals("xs-0001", sent.get("res_guid").getAsString());
        assertEquals("删除授权成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(!screenText(rights).contains("驾驶员"));
    }

    @Test
    public void aFoundUserWithoutRightsIsGrantedThemAndTheListShowsHim() throws Exception {
        EmpowerMainActivity rights = openRights();
        ListView list = (ListView) rights.findViewById(R.id.listView);
        int shown = shownRows(list);
        rights.findViewById(R.id.btnSubmit).performClick();
        // The intent is kept before the add screen is created so that the same intent can be
        // passed to receiveResult below.
        Intent addIntent = shadowOf(rights).peekNextStartedActivity();
        AddEmpowerActivity add = next(rights);

        ((EditText) add.findViewById(R.id.edtSearch)).setText("负责人");
        ListView users = (ListView) add.findViewById(R.id.listView);
        waitForRows(users, 2);
        // On the search screen the tv_delete button is the grant button: it reads 已授权 for a user
        // who already has rights and 添    加 otherwise, trimmed before comparing.
        assertEquals("已授权", rowButton(users, "xsmgr").getText().toString());
        TextView grant = rowButton(users, "planter");
        assertEquals("添    加", grant.getText().toString().trim());

        grant.performClick();
        // The grant request goes out asynchronously, so it is awaited before its body is read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/usr/auth/addfunc/v1") != null;
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/usr/auth/addfunc/v1").json();
        assertEquals("u-plant", sent.get("dst_usr_guid").getAsString());
        // All three rights are sent as one string joined by vertical bars.
        assertEquals("资料查看|数据查看|数据管理", sent.get("funcset").getAsString());
        final ListView reloaded = users;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows are laid out again on every poll so the button text read comes from the
                // list as reloaded after the grant.
                shadowOf(reloaded).populateItems();
                return "已授权".equals(rowButton(reloaded, "planter").getText().toString());
            }
        });

        // Robolectric does not pass a finished activity's result back by itself, so RESULT_OK is
        // delivered to the rights screen by hand after backing out.
        add.onBackPressed();
        shadowOf(rights).receiveResult(addIntent, Activity.RESULT_OK, null);
        // The newly granted user adds one row, shown + 1.
        waitForRows(list, shown + 1);
        assertTrue(screenText(rights).contains("种植点负责人"));
    }
}
