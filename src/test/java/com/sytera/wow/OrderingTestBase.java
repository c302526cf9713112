package com.sytera.wow;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the ordering, distribution, vendor and point-of-sale tests: tiles, lists, waiting. */
public abstract class OrderingTestBase extends AppTestBase {

    /** Logs in and clicks the home tile with that name; returns the screen it opened. */
    public static <T extends Activity> T openTile(String account, String tile) throws Exception {
        return openTile(StartTest.loginAs(account, "123456"), tile);
    }

    /** Clicks a view and creates the screen it started. */
    public static <T extends Activity> T click(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** The message of the dialog shown last (framework or support). */
    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** What the app last sent to that path, once it has arrived. */
    public static JsonObject sent(final String path) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest(path) != null;
            }
        });
        return server.lastRequest(path).json();
    }

    /** Waits until the activity has started another one (after a reply) and creates it. */
    public static <T extends Activity> T waitNext(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from);
    }

    /** Waits until the list shows at least that many rows, and lays them out. */
    public static ListView rows(final ListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount()
                        - list.getHeaderViewsCount() - list.getFooterViewsCount() >= count;
            }
        });
        shadowOf(list).populateItems();
        return list;
    }

    /** The row view of a list item (headers not counted). */
    public static View row(ListView list, int item) {
        return list.getChildAt(item + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** Clicks a list item (headers not counted) as a user's tap does. */
    public static void tapRow(ListView list, int item) {
        int position = item + list.getHeaderViewsCount();
        list.performItemClick(row(list, item), position, list.getAdapter().getItemId(position));
    }
}
