/*
 * Logs in through the launcher's password form and checks the home screen it opens. loginAs is
 * public and static so that other tests can reach the home screen the same way: it fills the
 * tagged password fragment, submits, waits for the started activity and creates it. The test
 * checks the user type and where the sales manager's tiles fall in the home grid.
 */
package com.sytera.wow;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.activity.LoginActivity;
import com.sytera.wow.ui.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /** Logs in on the launcher's password form and returns the home screen it opens. */
    public static MainActivity loginAs(String account, String password) throws Exception {
        final Activity login = launch();
        // The launcher must be the login screen. Its form is the fragment tagged
        // login_by_password.
        assertTrue(login instanceof LoginActivity);
        View form = ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("login_by_password").getView();
        ((EditText) form.findViewById(R.id.etUser)).setText(account);
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent in place, so next can create the home screen from
                // it.
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        return next(login);
    }

    @Test
    public void startShowsLoginAndLoginOpensHomeWithTheTypesTiles() throws Exception {
        MainActivity main = loginAs("xsmgr", "123456");
        // The sales manager account logs in as user type 3.
        assertEquals(3, WowApplication.getUserInfo().userType);
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than five entries means the user's functions have joined the fixed tiles.
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 5;
            }
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((FunctionModel) grid.getAdapter().getItem(i)).getName());
        }
        // the fixed tiles, then type 3's functions (204 statistics, 203 sales, 301...), then "add"
        assertEquals("冷库", names.get(0));
        assertEquals("统计报表", names.get(5));
        assertEquals("销售管理", names.get(6));
        assertEquals("添加功能", names.get(names.size() - 1));
        // Five fixed tiles, eleven functions of type 3 and the add tile make 17 entries.
        assertEquals(5 + 11 + 1, names.size());
    }
}
