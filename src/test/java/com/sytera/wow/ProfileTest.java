/*
 * Tests the profile screens by logging in through StartTest.loginAs and walking MainActivity's
 * tabs to each screen. The fields main, profileRequest and board keep the activity, its started
 * intent and the 资讯 list, so that later steps and returnTo can reach them. returnTo replays main's
 * lifecycle around receiveResult, so that results arrive as they do on a device. MediaIndex
 * answers media queries with the files in the Pictures folder for the photo picker.
 * StubServerRecord reads the server's users collection to check what was stored. Each test asserts
 * on the screens and on the recorded request JSON.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.PhotoPickActivity;
import com.sytera.wow.ui.activity.user.ChangePasswordActivity;
import com.sytera.wow.ui.activity.user.UserEditActivity;
import com.sytera.wow.ui.activity.user.UserInfoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, avatar through the photo picker, profile edit, password change, logout. */
public class ProfileTest extends AppTestBase {
    /**
     * Set by openProfile or by a test itself; returnTo drives this activity's lifecycle, so it
     * must be set before returnTo is called.
     */
    private MainActivity main;
    /**
     * The intent main started for the profile; a result handed back must be matched to this
     * request.
     */
    private Intent profileRequest;
    /**
     * The 资讯 list, captured while logged in; after logout the same view must have zero groups.
     */
    private ExpandableListView board;

    /** Logs in, looks at the 资讯 tab, opens the 我 tab and taps the avatar, as a user reaches the profile. */
    private UserInfoActivity openProfile(String account) throws Exception {
        main = StartTest.loginAs(account, "123456");
        board = tabFunctions(main, 1);
        tabFunctions(main, 3);
        // Tab 1 is opened before tab 3 so that board is captured; the avatar is inside the view of
        // the fragment tagged 我.
        click(main.getSupportFragmentManager().findFragmentByTag("我").getView().findViewById(R.id.ivAvatar));
        // Peeking leaves the started intent in place, so next(main) can still start the profile
        // from it.
        profileRequest = shadowOf(main).peekNextStartedActivityForResult().intent;
        return next(main);
    }

    /** Hands a result back to main as Android does: main restarts, gets the result, then resumes. */
    private void returnTo(Intent request, Intent result) {
        // Order matters: pause and stop, then restart and start, then the result, then resume.
        // This is the order in which Android calls onActivityResult before onResume. The final
        // idle runs the work that was posted during those calls.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        system.callActivityOnResume(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheUserAndLogoutEndsTheSession() throws Exception {
        UserInfoActivity profile = openProfile("planter");
        assertEquals("planter", text(profile, R.id.tvAccount));
        assertEquals("老刘", text(profile, R.id.tvNiki));
        assertEquals("13800000012", text(profile, R.id.tvPhone));
        assertEquals("种植点负责人", text(profile, R.id.tvUserName));
        assertEquals("planter@example.com", text(profile, R.id.tvEmail));

        click(profile.findViewById(R.id.navToExit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("要退出登录？", shadowOf(confirm).getMessage().toString());
        // The negative button keeps the session, so the user is still logged in.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(WowApplication.isLogined());

        click(profile.findViewById(R.id.navToExit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(WowApplication.isLogined());
        assertTrue(profile.isFinishing());
        // The finishing profile's result carries login_out true; main only acts on it once
        // returnTo delivers it.
        Intent result = shadowOf(profile).getResultIntent();
        assertTrue(result.getBooleanExtra("login_out", false));
        returnTo(profileRequest, result);
        // the 我 tab shows the login link at once, and every tab opens logged out
        View my = main.getSupportFragmentManager().findFragmentByTag("我").getView();
        assertEquals(View.VISIBLE, my.findViewById(R.id.login).getVisibility());
        // an error left to the main thread's handler (Rx hands it there) would end the app on a device
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // An error on this thread now fails the test as an AssertionError. The finally block puts
        // the old handler back, even if waitFor throws.
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                throw new AssertionError(e);
            }
        });
        try {
            ((TabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(0).performClick();
            // the home tab reloads its tiles: the fixed ones and 添加功能, no longer the user's 218
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    GridView home = (GridView) main.findViewById(R.id.gvFunctions);
                    // The GridView is null until the home fragment's view exists. Six tiles means
                    // the logged-out set has loaded.
                    return home != null && home.getAdapter().getCount() == 6;
                }
            });
            // Tabs 1 to 3 are opened one after another while the handler is in place, so an error
            // from any tab's reload fails the test.
            for (int tab = 1; tab < 4; tab++) {
                ((TabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(tab).performClick();
                settle();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(screenText(main).contains("登录"));
        // The board captured before logout must now be empty, and the role name must be gone from
        // the screen.
        assertEquals(0, board.getExpandableListAdapter().getGroupCount());
        assertFalse(screenText(main).contains("种植点负责人"));
        assertEquals(View.GONE, my.findViewById(R.id.tvEditUserInfo).getVisibility());

        // Logs back in from the 我 tab's link. The login's intent is captured first, so its result
        // can be handed back through returnTo.
        click(my.findViewById(R.id.login));
        Intent loginRequest = shadowOf(main).peekNextStartedActivityForResult().intent;
        final Activity login = next(main);
        View form = AccountTest.form(login, "login_by_password");
        AccountTest.type(form, R.id.etUser, "planter");
        AccountTest.type(form, R.id.etPassword, "123456");
        click(form.findViewById(R.id.btnSubmit));
        // The login screen finishing marks a successful login; its result intent is read only
        // after that.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        returnTo(loginRequest, shadowOf(login).getResultIntent());
        assertEquals(View.GONE, my.findViewById(R.id.login).getVisibility());
        assertEquals("种植点负责人", text(my, R.id.etUserName));
    }

    /** The device's media index: the pictures in the external storage's Pictures folder. */
    public static class MediaIndex extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One column, MediaStore.Images.Media.DATA, holding absolute paths. Every query
            // argument is ignored, so any query returns every file in Pictures.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            // listFiles returns null when the folder is missing or unreadable; that case gives an
            // empty cursor instead of a NullPointerException.
            for (File picture : pictures == null ? new File[0] : pictures) {
                cursor.addRow(new Object[]{picture.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are accepted but change nothing; only query returns data.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        // External storage is marked mounted before the picture file is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Seven bytes starting with 0x89 and the letters PNG; the upload is compared to them byte
        // for byte, and the .png name is expected to give ext=png.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"));
        out.write(photo);
        out.close();
        // Registering under MediaStore.AUTHORITY makes the picker's media query reach MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);

        UserInfoActivity profile = openProfile("ops");
        click(profile.findViewById(R.id.navToSetAvatar));
        Intent pickRequest = shadowOf(profile).peekNextStartedActivityForResult().intent;
        final PhotoPickActivity picker = next(profile);
        final GridView grid = (GridView) picker.findViewById(R.id.gvImages);
        // Waits for the grid's adapter before reading the count, which must be 1张 for the single
        // file.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        assertEquals("1张", text(picker, R.id.tvTotal));
        // populateItems makes the grid create its child views, so child 0 exists to be clicked.
        shadowOf(grid).populateItems();
        click(grid.getChildAt(0).findViewById(R.id.ivImage));
        assertEquals("完成(1/1)", text(picker, R.id.btnSubmit));
        click(picker.findViewById(R.id.btnSubmit));
        assertTrue(picker.isFinishing());

        // The result goes straight to the profile, which started the picker, rather than through
        // returnTo, which works on main.
        shadowOf(profile).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The avatar field is empty until the upload's answer is applied; it must end with
                // the avatar stored on the u-ops record.
                return WowApplication.getUserInfo().avatar != null && WowApplication.getUserInfo().avatar.length() > 0;
            }
        });
        StubServerRecord ops = new StubServerRecord("u-ops");
        assertTrue(WowApplication.getUserInfo().avatar.endsWith(ops.get("avatar")));
        assertArrayEquals(photo, server.file(ops.get("avatar")));
        assertEquals("usr_guid=u-ops&ext=png", server.lastRequest("/mobapp/usr/setavatar/v1").query);
    }

    @Test
    public void pickerWithoutPicturesSaysSo() throws Exception {
        // Storage is mounted but no picture is written here. Once the 没有找到图片 toast appears,
        // submitting sets no result and sends no upload.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity profile = openProfile("ops");
        click(profile.findViewById(R.id.navToSetAvatar));
        PhotoPickActivity picker = next(profile);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有找到图片".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        click(picker.findViewById(R.id.btnSubmit));
        assertNull(shadowOf(picker).getResultIntent());
        assertNull(server.lastRequest("/mobapp/usr/setavatar/v1"));
    }

    /** A stored user of the stand-in. */
    private static class StubServerRecord {
        private final JsonObject record;

        /**
         * Keeps the last user with the guid. If no user has it, record stays null and get then
         * throws NullPointerException.
         */
        StubServerRecord(String guid) {
            JsonObject found = null;
            for (JsonObject user : server.collection("users")) {
                if (guid.equals(user.get("usr_guid").getAsString())) {
                    found = user;
                }
            }
            record = found;
        }

        String get(String field) {
            return record.get(field).getAsString();
        }
    }

    @Test
    public void profileEditWithTheDistrictPopup() throws Exception {
        // Logs in directly because editing starts from the 我 tab's tvEditUserInfo, not from the
        // profile.
        main = StartTest.loginAs("lkboss", "123456");
        tabFunctions(main, 3);
        View my = main.getSupportFragmentManager().findFragmentByTag("我").getView();
        click(my.findViewById(R.id.tvEditUserInfo));
        // Captured before next(main), so returnTo can later deliver the edit's result against it.
        Intent editRequest = shadowOf(main).peekNextStartedActivityForResult().intent;
        final UserEditActivity edit = next(main);
        // the stored district 530127 is shown as its chain
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(edit, R.id.etDistrict).length() > 0;
            }
        });
        assertEquals("云南省昆明市嵩明县", text(edit, R.id.etDistrict));
        // emptied name and address are refused on the form
        ((EditText) edit.findViewById(R.id.etName)).setText("");
        ((EditText) edit.findViewById(R.id.etAddress)).setText("");
        // One submit marks both emptied fields with 此项必填 and records no modinfo request.
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("此项必填", ((EditText) edit.findViewById(R.id.etName)).getError().toString());
        assertEquals("此项必填", ((EditText) edit.findViewById(R.id.etAddress)).getError().toString());
        assertNull(server.lastRequest("/mobapp/usr/modinfo/v1"));
        ((EditText) edit.findViewById(R.id.etName)).setText("嵩明冷库");
        ((EditText) edit.findViewById(R.id.etAddress)).setText("昆明市嵩明县");

        click(edit.findViewById(R.id.etDistrict));
        // Taken as the application's latest popup, so it must be the one this click on etDistrict
        // opened.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // btn3 before any province is chosen only shows the 请选择省份 toast, so the levels have to be
        // picked in order.
        click(content.findViewById(R.id.btn3));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        pick(content, "云南省");
        pick(content, "昆明市");
        pick(content, "五华区");
        // Picking the district closes the popup and writes the whole chain into etDistrict.
        assertFalse(popup.isShowing());
        assertEquals("云南省昆明市五华区", text(edit, R.id.etDistrict));

        ((EditText) edit.findViewById(R.id.etNiki)).setText("李老板");
        click(edit.findViewById(R.id.btnSubmit));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // zone 530102 matches the district picked, and usr_type is left out. The local user info
        // must hold the same niki and district id.
        JsonObject sent = server.lastRequest("/mobapp/usr/modinfo/v1").json();
        assertEquals(530102, sent.get("zone").getAsInt());
        assertEquals("李老板", sent.get("niki").getAsString());
        assertEquals("嵩明冷库", sent.get("usr_name").getAsString());
        assertFalse(sent.has("usr_type"));
        assertEquals("李老板", WowApplication.getUserInfo().niki);
        assertEquals(530102, WowApplication.getUserInfo().districtId);
        // returnTo is given a null result; afterwards the 我 tab must show the new name.
        returnTo(editRequest, null);
        assertEquals("嵩明冷库", text(my, R.id.etUserName));
    }

    /** Waits for the popup's list to show the name and taps it. */
    private static void pick(View popup, final String name) throws Exception {
        // The condition first needs an adapter item with a non-empty string. It then creates the
        // row views and looks for the name among them as TextViews, so each row must be a
        // TextView.
        final ListView list = (ListView) popup.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (list.getAdapter().getItem(i).toString().length() > 0) {
                        shadowOf(list).populateItems();
                        for (int j = 0; j < list.getChildCount(); j++) {
                            if (name.equals(((TextView) list.getChildAt(j)).getText().toString())) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Searches the rows again after the wait and clicks the first match. If none matches,
        // nothing is clicked and the caller's later checks fail.
        for (int j = 0; j < list.getChildCount(); j++) {
            if (name.equals(((TextView) list.getChildAt(j)).getText().toString())) {
                click(list.getChildAt(j));
                return;
            }
        }
    }

    @Test
    public void passwordChangeThenLoginWithTheNewOne() throws Exception {
        UserInfoActivity profile = openProfile("vendor");
        click(profile.findViewById(R.id.navToChangePassword));
        final ChangePasswordActivity change = next(profile);
        ((EditText) change.findViewById(R.id.oldPassword)).setText("123456");
        ((EditText) change.findViewById(R.id.etPassword)).setText("sell2016");
        ((EditText) change.findViewById(R.id.etRePassword)).setText("sell2016");
        click(change.findViewById(R.id.btnSubmit));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        // The server record now holds the new password, while the modpwd body's password field
        // carries the old one, 123456.
        assertEquals("sell2016", new StubServerRecord("u-vendor").get("password"));
        JsonObject sent = server.lastRequest("/mobapp/usr/modpwd/v1").json();
        assertEquals("u-vendor", sent.get("usr_guid").getAsString());
        assertEquals("123456", sent.get("password").getAsString());
        // Clearing the user info makes the second loginAs a fresh login with the new password.
        WowApplication.setUserInfo(null);
        StartTest.loginAs("vendor", "sell2016");
        assertEquals("u-vendor", WowApplication.getUserInfo().userId);
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndAMismatch() throws Exception {
        UserInfoActivity profile = openProfile("xsmgr");
        click(profile.findViewById(R.id.navToChangePassword));
        final ChangePasswordActivity change = next(profile);
        ((EditText) change.findViewById(R.id.oldPassword)).setText("123456");
        ((EditText) change.findViewById(R.id.etPassword)).setText("sell2016");
        ((EditText) change.findViewById(R.id.etRePassword)).setText("sell2017");
        click(change.findViewById(R.id.btnSubmit));
        // The mismatch is caught on the form: etRePassword shows the error, no request is sent,
        // and submit stays enabled.
        assertEquals("两次输入的密码不一致", ((EditText) change.findViewById(R.id.etRePassword)).getError().toString());
        assertNull(server.lastRequest("/mobapp/usr/modpwd/v1"));
        assertTrue(change.findViewById(R.id.btnSubmit).isEnabled());

        ((EditText) change.findViewById(R.id.oldPassword)).setText("111111");
        ((EditText) change.findViewById(R.id.etRePassword)).setText("sell2016");
        // A wrong old password, 111111, with matching new ones does reach the server, unlike the
        // mismatch.
        click(change.findViewById(R.id.btnSubmit));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/usr/modpwd/v1") != null;
            }
        });
        // refused: the screen stays open for another try
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.findViewById(R.id.btnSubmit).isEnabled();
            }
        });
        assertFalse(change.isFinishing());
        // The u-xs record keeps 123456, so the refused change stored nothing.
        assertEquals("123456", new StubServerRecord("u-xs").get("password"));
    }
}
