package com.sytera.wow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.stub.StubServer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.util.net.HttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in on the start's seed, reached through the wow.server
 * setting, a clean session before each test, waiting on the main looper and reading a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(StubServer.DEFAULT_SEED).start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    @Before
    public void clearSession() {
        WowApplication.setUserInfo(null);
        WowApplication.setPointOfSaleInfo(null);
        WowApplication.setGsGuid(null);
        server.clearRequests();
    }

    /**
     * Each test's application starts as a new install would, with a container of its own and no disk
     * cache. The main looper runs first: ButterKnife re-enables its clicks there, through a static flag.
     */
    @After
    public void forgetContainer() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        finishBackgroundWork();
        Field container = InstanceContainer.class.getDeclaredField("container");
        container.setAccessible(true);
        container.set(null, null);
        delete(RuntimeEnvironment.getApplication().getExternalCacheDir());
    }

    /** Waits until every request the app has started is answered and its result is on the screen. */
    public static void finishBackgroundWork() throws Exception {
        Field container = InstanceContainer.class.getDeclaredField("container");
        container.setAccessible(true);
        drainBackgroundWork(container.get(null));
    }

    /** Lets the background work a test leaves running end here, not in the next test's application. */
    private static void drainBackgroundWork(Object container) throws Exception {
        Object jobs = container == null ? null : field(container, "threadExecutor");
        if (jobs == null) {
            return;
        }
        final ThreadPoolExecutor threads = (ThreadPoolExecutor) field(jobs, "threadPoolExecutor");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return threads.getActiveCount() == 0 && threads.getQueue().isEmpty();
            }
        });
        settle();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The app's disk cache lies in external storage, which outlives a test: a new install has none. */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /**
     * Runs the main looper until the condition holds (about 20 s at most: the first screens of a
     * run load many classes); background work posts its results there.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** The launcher activity of the manifest, created and shown as Android starts it. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (Activity) Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** Creates and shows the activity that another one started last. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = activityClass(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> activityClass(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of an activity's view tree, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
    /**
     * Logs in as the account (password 123456), taps the home tile 销售管理 and returns the sales
     * dashboard once it has chosen its point of sale and supply company (the first ones offered).
     */
    public static MarketMainActivity openMarketMain(String account) throws Exception {
        final MarketMainActivity market = openTile(StartTest.loginAs(account, "123456"), "销售管理");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/mobapp/xserp/daystat_g/v1") != null
                        && ((TextView) market.findViewById(R.id.txt_total_debt)).length() > 0
                        && ((TextView) market.findViewById(R.id.txt_totalPrice)).length() > 0;
            }
        });
        settle();
        return market;
    }

    /** Clicks the home tile with that name, once the user's tiles are loaded, and creates its screen. */
    public static <T extends Activity> T openTile(Activity main, final String name) throws Exception {
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        final int[] tile = {-1};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                    if (((FunctionModel) grid.getAdapter().getItem(i)).getName().equals(name)) {
                        tile[0] = i;
                    }
                }
                return tile[0] >= 0;
            }
        });
        shadowOf(grid).performItemClick(tile[0]);
        return next(main);
    }

    /**
     * Taps the bottom tab (0 首页, 1 资讯, 2 发布, 3 我) and returns its function list once it shows
     * at least one function.
     */
    public static ExpandableListView tabFunctions(MainActivity main, int tab) throws Exception {
        ((TabHost) main.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(tab).performClick();
        return functions(main.findViewById(R.id.realTabContent));
    }

    /** The function list under the view, once it shows at least one function. */
    public static ExpandableListView functions(final View content) throws Exception {
        final ExpandableListView[] list = new ExpandableListView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = (ExpandableListView) content.findViewById(R.id.expandableListView);
                ExpandableListAdapter adapter = list[0] == null ? null : list[0].getExpandableListAdapter();
                return adapter != null && adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) > 0;
            }
        });
        return list[0];
    }

    /** Clicks the function with that name in a function list and creates the screen it opens. */
    public static <T extends Activity> T openFunction(Activity host, ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (((FunctionModel) adapter.getChild(group, child)).getName().equals(name)) {
                    list.performItemClick(null, list.getFlatListPosition(
                            ExpandableListView.getPackedPositionForChild(group, child)), 0);
                    shadowOf(Looper.getMainLooper()).idle();
                    return next(host);
                }
            }
        }
        throw new AssertionError("no function " + name);
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(activity).contains(text);
            }
        });
    }

    /** Waits until the stand-in has received a request on that path. */
    public static void waitForRequest(final String path) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest(path) != null;
            }
        });
    }

    /** Lets replies already on their way reach the main looper. */
    public static void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks the view and runs the main looper. ButterKnife's click listeners ignore every click
     * until the main looper has run the runnable the last one posted (a static flag, so a test
     * that leaves it queued would silence the clicks of the tests after it).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the backend stand-in again on its seed, for tests whose writes must not meet. */
    public static void restartServer() throws IOException {
        stopServer();
        startServer();
    }

    /** The text of the TextView with that id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id below the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
