/*
 * Drives the login, registration and password-reset screens end to end against the test server
 * started in AppTestBase. The helpers at the top find a fragment's view by tag, type into and read
 * errors from EditTexts, and run the main looper until a toast, a started activity or a sent SMS
 * code appears. Each test checks both what the screen shows and which requests did or did not
 * reach the server. This proves that refusals on the form happen before any network call.
 */
package com.sytera.wow;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.MarketResetPasswordActivity;
import com.sytera.wow.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by password (its mistakes), by SMS code, registration, password reset by SMS. */
public class AccountTest extends AppTestBase {

    /**
     * Looks fragments up by the tags the login activity gives them; the cast assumes a
     * FragmentActivity, and an unknown tag throws NullPointerException.
     */
    static View form(Activity login, String tag) {
        return ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Converted to a String so assertEquals can compare it with a literal; null means the field
     * shows no error.
     */
    static String error(View root, int id) {
        CharSequence error = ((EditText) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent toast counts, so an earlier toast with this text does not
                // end the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void waitForStart(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the intent queued, so next can still take it afterwards.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
    }

    /** Asks for a code on the screen's 获取验证码 and returns the one the stand-in sent by sms. */
    static String smsCode(View root, final String mobile) throws Exception {
        // The code is read from the server instead of the screen, and the wait gives the
        // background request time to reach the server first.
        type(root, R.id.etPhone, mobile);
        click(root.findViewById(R.id.btnMobilCode));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.smsCode(mobile) != null;
            }
        });
        return server.smsCode(mobile);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = launch();
        View form = form(login, "login_by_password");
        type(form, R.id.etUser, "xsmgr");
        type(form, R.id.etPassword, "654321");
        click(form.findViewById(R.id.btnSubmit));
        waitForToast("用户名或密码错误");
        // No started activity and an enabled submit button show that the failed login left the
        // form usable.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(WowApplication.isLogined());
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void emptyPasswordIsRefusedOnTheForm() throws Exception {
        Activity login = launch();
        View form = form(login, "login_by_password");
        type(form, R.id.etUser, "xsmgr");
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("此项必填", error(form, R.id.etPassword));
        // Requests are cleared before each test, so null here means this test sent no login
        // request.
        assertNull(server.lastRequest("/mobapp/usr/login/v1"));
    }

    @Test
    public void loginBySmsCode() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.tvBySmsCode));
        View form = form(login, "login_by_sms_code");
        String code = smsCode(form, "13800000003");
        JsonObject sent = server.lastRequest("/mobapp/scode/acquire_sms/v1").json();
        // The code request carries length 4 and expiry 60, and the button stays disabled once it
        // is sent.
        assertEquals(4, sent.get("length").getAsInt());
        assertEquals(60, sent.get("expiry").getAsInt());
        assertFalse(form.findViewById(R.id.btnMobilCode).isEnabled());
        type(form, R.id.etSmsCode, code);
        click(form.findViewById(R.id.btnSubmit));
        waitForStart(login);
        // next takes the intent that waitForStart only peeked and builds the main screen from it.
        MainActivity main = next(login);
        assertEquals("u-xs", WowApplication.getUserInfo().userId);
        assertEquals("销售点负责人", WowApplication.getUserInfo().userName);
        assertTrue(screenText(main).contains("冷库"));
    }

    @Test
    public void smsLoginRefusesABadMobileAndAWrongCode() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.tvBySmsCode));
        View form = form(login, "login_by_sms_code");
        // Seven digits fail the form's mobile check, so no SMS request is made.
        type(form, R.id.etPhone, "1380000");
        click(form.findViewById(R.id.btnMobilCode));
        assertEquals("不是有效的手机号码", error(form, R.id.etPhone));
        assertNull(server.lastRequest("/mobapp/scode/acquire_sms/v1"));

        String code = smsCode(form, "13800000001");
        // Picks a code sure to differ from the real one: 0000, or 1111 when the real code is 0000.
        type(form, R.id.etSmsCode, code.equals("0000") ? "1111" : "0000");
        click(form.findViewById(R.id.btnSubmit));
        waitForToast("验证失败");
        assertFalse(WowApplication.isLogined());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.tvRegister));
        final RegisterActivity register = next(login);
        View root = register.getWindow().getDecorView();
        String code = smsCode(root, "13900000077");
        type(root, R.id.etSmsCode, code);
        type(root, R.id.etUser, "newgrower");
        type(root, R.id.etPassword, "grow2016");
        type(root, R.id.etRePassword, "grow2016");
        click(root.findViewById(R.id.btnSubmit));
        // Success here is detected by the register screen finishing, not by a toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        JsonObject sent = server.lastRequest("/mobapp/usr/regist/v1").json();
        assertEquals("13900000077", sent.get("mobile").getAsString());
        assertEquals("newgrower", sent.get("account").getAsString());
        // Logging in with the new credentials shows that the server stored the account, and the
        // mobile on the profile matches the registration.
        StartTest.loginAs("newgrower", "grow2016");
        assertEquals("13900000077", WowApplication.getUserInfo().mobile);
    }

    @Test
    public void registrationRefusesAMismatchedRepeat() throws Exception {
        Activity login = launch();
        click(login.findViewById(R.id.tvRegister));
        RegisterActivity register = next(login);
        View root = register.getWindow().getDecorView();
        type(root, R.id.etPhone, "13900000078");
        type(root, R.id.etSmsCode, "1234");
        type(root, R.id.etUser, "another");
        type(root, R.id.etPassword, "grow2016");
        type(root, R.id.etRePassword, "grow2017");
        // Both checks fail on the form, so neither the SMS verification nor the registration
        // request is sent.
        click(root.findViewById(R.id.btnSubmit));
        assertEquals("两次输入的密码不一致", error(root, R.id.etRePassword));
        assertNull(server.lastRequest("/mobapp/scode/verify_sms/v1"));
        assertNull(server.lastRequest("/mobapp/usr/regist/v1"));
    }

    @Test
    public void resetForgottenPasswordBySms() throws Exception {
        Activity login = launch();
        click(form(login, "login_by_password").findViewById(R.id.tv_forgetPassword));
        final MarketResetPasswordActivity reset = next(login);
        View root = reset.getWindow().getDecorView();
        String code = smsCode(root, "13800000004");
        type(root, R.id.etSmsCode, code);
        type(root, R.id.etPassword, "truck888");
        type(root, R.id.etRePassword, "truck888");
        click(root.findViewById(R.id.btnSubmit));
        waitForToast("密码重置成功！");
        // The reset request must carry the same code that the server sent.
        assertEquals(code, server.lastRequest("/mobapp/usr/modpwd/v1").json().get("scode").getAsString());
        // Logging in as driver with the new password confirms that the reset changed that account.
        StartTest.loginAs("driver", "truck888");
        assertEquals("u-driver", WowApplication.getUserInfo().userId);
    }

    @Test
    public void resetRefusesAMismatchAndAWrongCode() throws Exception {
        Activity login = launch();
        click(form(login, "login_by_password").findViewById(R.id.tv_forgetPassword));
        MarketResetPasswordActivity reset = next(login);
        View root = reset.getWindow().getDecorView();
        String code = smsCode(root, "13800000008");
        type(root, R.id.etSmsCode, code.equals("0000") ? "1111" : "0000");
        type(root, R.id.etPassword, "vend9999");
        type(root, R.id.etRePassword, "vend9990");
        click(root.findViewById(R.id.btnSubmit));
        // The mismatch is caught first and leaves submit enabled, so the second attempt with
        // matching passwords reaches the wrong-code check.
        assertEquals("两次输入的密码不一致", error(root, R.id.etRePassword));
        assertTrue(root.findViewById(R.id.btnSubmit).isEnabled());
        type(root, R.id.etRePassword, "vend9999");
        click(root.findViewById(R.id.btnSubmit));
        waitForToast("验证失败");
        assertNull(server.lastRequest("/mobapp/usr/modpwd/v1"));
        // The user at index 4 of the server's users collection must still have password 123456
        // after the refused reset.
        assertTrue(server.collection("users").get(4).get("password").getAsString().equals("123456"));
    }
}
