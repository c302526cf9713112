package com.sytera.wow;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;

import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.info.ListHeadlineActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoBoardTest extends AppTestBase {

    @Test
    public void headlinesFromHomeMore() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        main.findViewById(R.id.moreNews).performClick();
        final Activity list = next(main);
        assertTrue(list instanceof ListHeadlineActivity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(list).contains("冷链运输新规下月实施");
            }
        });
        System.out.println(screenText(list));
    }

    @Test
    public void probeListsAndDetail() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        InstanceContainer.instance().navigator().navigateToPersonalSaleVegetableInfos(main, 0);
        final Activity list = next(main);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(list).contains("白菜出售");
            }
        });
        System.out.println(screenText(list));
        ListView lv = ((PullToRefreshMultiStateListView) list.findViewById(R.id.pullRefreshListView)).getRefreshableView();
        shadowOf(lv).populateItems();
        lv.performItemClick(null, 1, 0);
        final Activity detail = next(list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf((ListView) detail.findViewById(R.id.listView)).populateItems(); return screenText(detail).contains("13800000012");
            }
        });
        System.out.println(screenText(detail));
        detail.findViewById(R.id.btnFav).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenText(detail).contains("取消收藏");
            }
        });
        System.out.println(server.lastRequest("/mobapp/concerns/adv/add/v1"));
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.btnLink).performClick();
        System.out.println(shadowOf(detail).getNextStartedActivity());
        GridView gv = (GridView) detail.findViewById(R.id.gvImage);
        shadowOf(gv).populateItems();
        System.out.println("GV " + gv.getChildCount());
        gv.getChildAt(1).performClick();
        Activity image = next(detail);
        System.out.println(screenText(image) + image.getTitle());
    }
}
