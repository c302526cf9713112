package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.activity.market.MarketMainActivity;

import com.sytera.wow.stub.StubServer;
import com.sytera.wow.util.net.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests of sales notes, clients and costs: 销售管理 opened as a point-of-sale manager,
 * which chooses the point of sale and supply company, then its tiles and the rows of list screens.
 */
public abstract class SalesTestBase extends AppTestBase {
    /** The home screen of the last openMarket(). */
    protected static Activity home;

    /** Each test starts from the seed: the notes, clients and costs the others wrote are gone. */
    @Before
    public void freshServer() throws IOException {
        restartServer();
    }

    /** Logs in as xsmgr and opens 销售管理 from the home tile, waiting until its supply company is chosen. */
    protected static MarketMainActivity openMarket() throws Exception {
        home = StartTest.loginAs("xsmgr", "123456");
        openTile(home, 203);
        final MarketMainActivity market = next(home);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WowApplication.getGsGuid() != null
                        && ((TextView) market.findViewById(R.id.tv_company_name)).getText().toString().contains("云滇");
            }
        });
        return market;
    }

    /** Clicks the home tile of the function id. */
    protected static void openTile(Activity main, final int functionId) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tile(grid, functionId) >= 0;
            }
        });
        int i = tile(grid, functionId);
        grid.performItemClick(null, i, i);
    }

    private static int tile(GridView grid, int functionId) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((FunctionModel) grid.getAdapter().getItem(i)).getId() == functionId) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the view, after idling the looper so that ButterKnife's debouncing lets the click through. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Clicks the view and creates the activity it started. */
    protected static <T extends Activity> T tap(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /** The list of a pull-to-refresh list screen, waiting until it holds at least count rows. */
    protected static ListView listOf(Activity activity, int id, final int count) throws Exception {
        final ListView list = ((PullToRefreshMultiStateListView) activity.findViewById(id)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= count;
            }
        });
        shadowOf(list).populateItems();
        return list;
    }

    /** The row shown for data position i (after the list's header rows). */
    protected static View row(ListView list, int i) {
        shadowOf(list).populateItems();
        return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** Waits until the activity starts the next one (MarketFinishActivity after a save) and creates it. */
    protected static <T extends Activity> T finished(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return next(activity);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Clicks a button of the latest dialog; the dialog hands the click on through the main looper. */
    protected static void clickDialog(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
