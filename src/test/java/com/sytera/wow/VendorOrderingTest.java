package com.sytera.wow;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderCreateActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderDetailsActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrdersOfPOSActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G-01 to G-07: a vendor's orders and business at points of sale, and the point of sale's view of them. */
public class VendorOrderingTest extends OrderingTestBase {

    static ListView pullList(Activity activity, int id) {
        return ((PullToRefreshMultiStateListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Starts a screen that no menu reaches through its Navigator method, as a logged-in user. */
    static <T extends Activity> T fromNavigator(String account, String method) throws Exception {
        MainActivity main = StartTest.loginAs(account, "123456");
        InstanceContainer.instance().navigator().getClass().getMethod(method, android.content.Context.class)
                .invoke(InstanceContainer.instance().navigator(), main);
        return next(main);
    }

    @Test
    public void vendorOrdersVegetablesAtAPointOfSale() throws Exception {
        final VendorOrderCreateActivity create = openTile("vendor", "小贩订货");
        ListView lv = rows((ListView) create.findViewById(R.id.listView), 2);
        assertEquals("xs-0001", server.lastRequest("/mobapp/xferp/yhenv/v1").json().get("xs_guid").getAsString());
        lv.getChildAt(0).findViewById(R.id.tvPlus).performClick();
        lv.getChildAt(0).findViewById(R.id.tvPlus).performClick();
        lv.getChildAt(1).findViewById(R.id.tvPlus).performClick();
        // 2 × 10 kg + 1 × 4 kg
        assertTrue(screenText(create), screenText(create).contains("合计：24.00公斤(3.00箱)"));
        create.findViewById(R.id.btnSubmit).performClick();
        JsonObject body = sent("/mobapp/xferp/yhadd/v1");
        assertEquals("u-vendor", body.get("usr_guid").getAsString());
        assertEquals(2, body.getAsJsonArray("vegdata").size());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
    }

    @Test
    public void orderWithoutVegetablesIsRefused() throws Exception {
        VendorOrderCreateActivity create = openTile("vendor", "小贩订货");
        rows((ListView) create.findViewById(R.id.listView), 2);
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("没有选择蔬菜", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("/mobapp/xferp/yhadd/v1"));
    }

    @Test
    public void vendorSeesHisOrdersAndTheirDetails() throws Exception {
        VendorOrdersOfPOSActivity orders = fromNavigator("vendor", "navigateToVendorOrders");
        ListView lv = rows(pullList(orders, R.id.pullRefreshListView), 1);
        JsonObject request = server.lastRequest("/mobapp/xferp/yhhist/v1").json();
        assertEquals(0, request.get("filter_mode").getAsInt());
        assertEquals(0, request.get("state").getAsInt());
        assertTrue(screenText(orders).contains("未确认"));
        tapRow(lv, 0);
        VendorOrderDetailsActivity details = next(orders);
        shadowOf((ListView) details.findViewById(R.id.listView)).populateItems();
        String screen = screenText(details);
        assertTrue(screen, screen.contains("手机：13800000008"));
        assertTrue(screen, screen.contains("20.00公斤(2.00箱)"));
    }
}
