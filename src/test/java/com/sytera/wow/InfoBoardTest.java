/*
 * Exercises the information board screens. It covers the headline list opened from home and its
 * paging, and the per-category lists of the 资讯 tab. It follows a post's detail through its images,
 * phone call and favourite toggle, then checks the 我 tab's favourites and own posts, and the
 * publish and board tabs across a logout and a new login. The shared helpers open screens in the
 * order the app needs. farmersSaleList logs in and opens a loaded list. openFirstRow clicks the
 * first post, waits until the detail's favourite button is enabled, and saves the starting intent
 * in detailIntent so a test can pass the detail's result back to its list. rows populates the
 * pull-to-refresh list's inner ListView on every call, because row views exist only after
 * population.
 */
package com.sytera.wow;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.ImageViewActivity;
import com.sytera.wow.ui.activity.LoginActivity;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.info.InformationDetailActivity;
import com.sytera.wow.ui.activity.info.ListHeadlineActivity;
import com.sytera.wow.ui.navigation.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information board: headlines, the lists of posts, a post's detail, favourites and my posts. */
public class InfoBoardTest extends AppTestBase {

    static Navigator navigator() {
        return InstanceContainer.instance().navigator();
    }

    static ListView rows(Activity list) {
        // The posts sit in the inner ListView of the pull-to-refresh wrapper, and populating it
        // creates the row views that tests read and click.
        ListView view = ((PullToRefreshMultiStateListView) list.findViewById(R.id.pullRefreshListView)).getRefreshableView();
        shadowOf(view).populateItems();
        return view;
    }

    /** Drags the list up past its end, as a user asks for the next page. */
    static void pullUp(View view) {
        // All three events share the down time t, as one gesture requires, and y falls from 400 to
        // 100, which is an upward drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Logs in as xsmgr and opens the sale list of farmers (category 1) from the 资讯 tab. */
    static Activity farmersSaleList() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        Activity list = openFunction(main, tabFunctions(main, 1), "农户出售");
        // Waiting for a known post means callers start with a loaded list.
        waitForText(list, "白菜出售");
        return list;
    }

    /** Opens a screen of the 我 tab (我的发布, 我的收藏) and the list its function list names. */
    static Activity myList(MainActivity main, String screen, String list) throws Exception {
        Activity mine = openFunction(main, tabFunctions(main, 3), screen);
        // The screen's text is checked for its name before going on, so a wrong tap fails here
        // rather than later.
        assertTrue(screenText(mine).contains(screen));
        // The list is opened from the function list inside that screen, not from main.
        return openFunction(mine, functions(mine.getWindow().getDecorView()), list);
    }

    /** The intent that opened the last detail, to hand its result back. */
    static Intent detailIntent;

    static InformationDetailActivity openFirstRow(Activity list) throws Exception {
        // The adapter holds two rows besides the posts, and position 1 is the first post.
        rows(list).performItemClick(null, 1, 0);
        // Peeking keeps the intent for next(list) while saving it for a later receiveResult.
        detailIntent = shadowOf(list).peekNextStartedActivity();
        final InformationDetailActivity detail = next(list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Repopulating on each poll lets the detail rows appear as the data arrives.
                shadowOf((ListView) detail.findViewById(R.id.listView)).populateItems();
                // An enabled favourite button is taken as the sign that the detail has loaded.
                return detail.findViewById(R.id.btnFav).isEnabled();
            }
        });
        return detail;
    }

    @Test
    public void headlinesFromHomeThenAnEmptyNextPage() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        main.findViewById(R.id.moreNews).performClick();
        Activity list = next(main);
        assertTrue(list instanceof ListHeadlineActivity);
        waitForText(list, "冷链运输新规下月实施");
        // Subtracting the two extra rows from the adapter count leaves six headlines.
        assertEquals(6, rows(list).getAdapter().getCount() - 2);
        JsonObject sent = server.lastRequest("/mobapp/adv/catelatest/v1").json();
        assertEquals(0, sent.get("adv_cate").getAsInt());
        assertEquals(20, sent.get("maxreturn").getAsInt());

        // Clearing the requests first means lastRequest below can return only the paging request.
        server.clearRequests();
        pullUp(list.findViewById(R.id.pullRefreshListView));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server has nothing after the last headline shown, so the list answers with
                // its no-more-data toast.
                return "没有获取到更多的数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // the next page starts after the last headline shown (id 1), and the six rows stay
        assertEquals(1, server.lastRequest("/mobapp/adv/catelatest/v1").json().get("start_adv_id").getAsInt());
        assertEquals(6, rows(list).getAdapter().getCount() - 2);
    }

    @Test
    public void eachListShowsThePostsOfItsCategory() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        ExpandableListView board = tabFunctions(main, 1);
        Activity buy = openFunction(main, board, "商家收购");
        waitForText(buy, "收购萝卜");
        // The 商家收购 list asks for adv_cate 4.
        assertEquals(4, server.lastRequest("/mobapp/adv/catelatest/v1").json().get("adv_cate").getAsInt());
        Activity pool = openFunction(main, board, "拼车信息");
        waitForText(pool, "拼车去广州");
        // Each list must leave out the posts of the neighbouring category; this is checked against
        // a post that is known to belong to the other one.
        assertFalse(screenText(pool).contains("空车回程"));
        Activity rent = openFunction(main, board, "冷库出租");
        waitForText(rent, "500 平方冷库出租");
        assertFalse(screenText(rent).contains("求租冷库"));
        // The first rental post's detail is titled 出租.
        assertEquals("出租", text(openFirstRow(rent), R.id.tvTitle));
        Activity wanted = openFunction(main, board, "冷库求租");
        waitForText(wanted, "求租 200 平方冷库");
        assertFalse(screenText(wanted).contains("500 平方冷库出租"));
    }

    @Test
    public void saleListRowOpensTheDetailWithImagesAndCall() throws Exception {
        Activity list = farmersSaleList();
        // A row offers +收藏 before the post has been favoured.
        assertTrue(screenText(list).contains("+收藏"));
        InformationDetailActivity detail = openFirstRow(list);
        String text = screenText(detail);
        // Each label and its value sit on separate lines of the screen text, hence the \n in every
        // expectation.
        assertTrue(text, text.contains("白菜\n"));
        assertTrue(text.contains("持有量：\n5000 公斤"));
        assertTrue(text.contains("售价：\n1.20 元/公斤"));
        assertTrue(text.contains("联系电话：\n13800000012"));
        assertTrue(text.contains("产地：\n云南"));
        // The detail is fetched for post id 7, the first row of the farmers' list.
        assertEquals(7, server.lastRequest("/mobapp/adv/detail/v1").json().get("adv_id").getAsInt());

        // The permission is granted first, so the call button starts ACTION_CALL on the number
        // shown in the detail.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.btnLink).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000012", call.getDataString());

        GridView images = (GridView) detail.findViewById(R.id.gvImage);
        shadowOf(images).populateItems();
        // The detail has two images and so two grid children; tapping the second opens the viewer,
        // which shows 2/2.
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        Activity viewer = next(detail);
        assertTrue(viewer instanceof ImageViewActivity);
        assertTrue(screenText(viewer).contains("2/2"));
    }

    @Test
    public void callWithoutThePermissionStartsNothing() throws Exception {
        InformationDetailActivity detail = openFirstRow(farmersSaleList());
        // Without CALL_PHONE the button is still enabled, so the test checks that no activity
        // starts rather than that the button is disabled.
        assertTrue(detail.findViewById(R.id.btnLink).isEnabled());
        detail.findViewById(R.id.btnLink).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void favouriteInTheDetailComesBackToTheListAndTheRowTakesItOff() throws Exception {
        final Activity list = farmersSaleList();
        final InformationDetailActivity detail = openFirstRow(list);
        // Favouring posts the user, the post id and the post's category to the add endpoint, after
        // which the button reads 取消收藏.
        detail.findViewById(R.id.btnFav).performClick();
        waitForText(detail, "取消收藏");
        JsonObject sent = server.lastRequest("/mobapp/concerns/adv/add/v1").json();
        assertEquals("u-xs", sent.get("usr_guid").getAsString());
        assertEquals(7, sent.get("adv_id").getAsInt());
        assertEquals(1, sent.get("adv_cate").getAsInt());

        // Back sets the detail's result; passing it to the list with the saved intent lets the
        // list mark the row as favoured.
        detail.onBackPressed();
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(),
                shadowOf(detail).getResultIntent());
        // The list is repopulated so that the row view shows -取消.
        rows(list);
        assertTrue(screenText(list).contains("-取消"));
        ((View) rows(list).getAdapter().getView(1, null, rows(list)).findViewById(R.id.tv_r2_right)).performClick();
        waitForText(list, "+收藏");
        // The removal is posted with the same post id and confirmed with a toast.
        assertEquals(7, server.lastRequest("/mobapp/concerns/adv/del/v1").json().get("adv_id").getAsInt());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myFavouritesShowTheFavouredPosts() throws Exception {
        Activity list = myList(StartTest.loginAs("xsmgr", "123456"), "我的收藏", "冷库出租");
        waitForText(list, "500 平方冷库出租");
        // Rows in the favourites list carry no 收藏 toggle at all.
        assertFalse(screenText(list).contains("收藏"));
        JsonObject sent = server.lastRequest("/mobapp/concerns/adv/descendlist/v1").json();
        assertEquals("u-xs", sent.get("usr_guid").getAsString());
    }

    @Test
    public void myFavouritesWhenLoggedOutGoToLogin() throws Exception {
        // With no login, asking for the favourites list finishes that screen at once and starts
        // LoginActivity instead.
        Activity login = launch();
        navigator().navigateToMyFavInformationList(login);
        Activity fav = next(login);
        assertTrue(fav.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(fav).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPostsListOnlyTheUsersPosts() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        Activity farmers = myList(main, "我的发布", "农户出售");
        // The first list is only waited on for its request. The second list then shows the user's
        // own post, and the first must not show 白菜出售, which is not among the user's posts.
        waitForRequest("/mobapp/adv/catemine/v1");
        Activity mine = myList(main, "我的发布", "商家出售");
        waitForText(mine, "土豆出售");
        assertFalse(screenText(mine).contains("收藏"));
        assertEquals("u-xs", server.lastRequest("/mobapp/adv/catemine/v1").json().get("usr_guid").getAsString());
        assertFalse(screenText(farmers).contains("白菜出售"));
    }

    /** The names of a function list, in order. */
    static String names(ExpandableListView list) {
        // Names from all groups are joined with single spaces in adapter order; trim drops the
        // trailing space.
        StringBuilder names = new StringBuilder();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                names.append(((FunctionModel) adapter.getChild(group, child)).getName()).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void publishTabListsTheFormsAndTheBoardListsOnceAfterALogoutAndALogin() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        // The publish tab, index 2, lists its forms in exactly this order.
        assertEquals("我要买 我要卖 找车 拼车 车源 冷库出租 冷库求租", names(tabFunctions(main, 2)));
        // the 资讯 tab shows its lists; then a logout in the profile that the 我 tab's avatar opens
        tabFunctions(main, 1);
        tabFunctions(main, 3);
        click(main.findViewById(R.id.ivAvatar));
        // The avatar opens the profile for a result, so the request is peeked in order to hand the
        // logout back later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity profile = next(main);
        click(profile.findViewById(R.id.navToExit));
        // Confirming the logout dialog's positive button performs the logout.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The profile's result intent is what tells main that the user logged out.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        // logged out, the 资讯 tab lists nothing
        TabHost tabs = (TabHost) main.findViewById(R.id.tabHost);
        click(tabs.getTabWidget().getChildTabViewAt(1));
        final ExpandableListView board = (ExpandableListView) main.findViewById(R.id.expandableListView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Logged out, the board must reach zero groups.
                return board.getExpandableListAdapter().getGroupCount() == 0;
            }
        });
        // logged in again through the 我 tab's login link, the 资讯 tab lists its lists once
        click(tabs.getTabWidget().getChildTabViewAt(3));
        click(main.findViewById(R.id.login));
        request = shadowOf(main).peekNextStartedActivityForResult().intent;
        final FragmentActivity login = next(main);
        // The password form is a fragment tagged login_by_password inside the login activity.
        View form = login.getSupportFragmentManager().findFragmentByTag("login_by_password").getView();
        ((EditText) form.findViewById(R.id.etUser)).setText("xsmgr");
        ((EditText) form.findViewById(R.id.etPassword)).setText("123456");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The data intent passed back is null.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        // Each list name must appear once; a repeat would mean the board was filled again on top
        // of its earlier content.
        assertEquals("农户出售 商家出售 冷库出售 商家收购 冷库收购 找车信息 车源信息 拼车信息 冷库出租 冷库求租",
                names(tabFunctions(main, 1)));
    }
}
