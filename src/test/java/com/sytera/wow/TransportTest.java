/*
 * Drives the transport screens as a driver and as a receiver against the test server, checking
 * which transports each list tab shows, what the list, detail and track requests send, the depart
 * and arrive actions, and the track drawn on the map. The helpers chain together: tab clicks a tab
 * and waits for the list, openFirst taps a row and returns the detail screen, and assertTrackDrawn
 * waits for the map overlays before checking them.
 */
package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.google.gson.JsonObject;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.transporting.TransportingDetailForDriverActivity;
import com.sytera.wow.ui.activity.transporting.TransportingDetailForReceiverActivity;
import com.sytera.wow.ui.activity.transporting.TransportingMainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.sytera.wow.PlantTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TransportTest extends AppTestBase {

    @Before
    public void freshServer() throws Exception {
        // Each test expects the same starting transports (801 waiting, 802 on the road, 803
        // arrived), although one test departs and delivers 801, so the server is restarted before
        // every test.
        restartServer();
    }

    private static ListView rows(Activity transports) {
        // The pull-to-refresh wrapper holds the real ListView, and every helper reads rows from
        // and clicks that inner list.
        return ((PullToRefreshMultiStateListView) transports.findViewById(R.id.listView)).getRefreshableView();
    }

    /** Waits until the list holds exactly the transports with these recids, in order. */
    private static void waitForTransports(Activity transports, final int... recids) throws Exception {
        final ListView list = rows(transports);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both sides become recids each followed by a space, so equal strings mean the
                // same recids in the same count and order: for recids 803, 801 the wanted text is
                // "803 801 ", and a list holding 801 then 803 does not match. Null items are
                // skipped.
                StringBuilder shown = new StringBuilder();
                StringBuilder wanted = new StringBuilder();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    if (item != null) {
                        shown.append(((TransportingNoteModel) item).recid).append(' ');
                    }
                }
                for (int recid : recids) {
                    wanted.append(recid).append(' ');
                }
                return shown.toString().equals(wanted.toString());
            }
        });
    }

    /** Taps the first row and returns the detail screen it opens. */
    private static <T extends Activity> T openFirst(Activity transports) {
        // Position and id 1 are passed with no view, and the detail screen is the activity this
        // click starts, taken by next.
        rows(transports).performItemClick(null, 1, 1);
        return next(transports);
    }

    /**
     * With no recids given, it waits until the list holds no non-null items.
     */
    private static void tab(Activity transports, int id, int... recids) throws Exception {
        transports.findViewById(id).performClick();
        waitForTransports(transports, recids);
    }

    private static BaiduMap map(Activity detail) {
        return ((TextureMapView) detail.findViewById(R.id.bmapview)).getMap();
    }

    private static void assertTrackDrawn(Activity detail) throws Exception {
        final BaiduMap map = map(detail);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two overlays are awaited, because the checks below expect the track line
                // at index 0 and the car marker at index 1.
                return map.getOverlays().size() == 2;
            }
        });
        assertTrue(map.getOverlays().get(0) instanceof Polyline);
        Marker car = (Marker) map.getOverlays().get(1);
        // the car stands on the last point of the track, the map's centre
        assertEquals(102.83, car.getPosition().longitude, 1e-9);
        assertEquals(car.getPosition(), map.getMapStatus().target);
    }

    @Test
    public void aDriverSeesHisWaitingTransportsAndTheOtherTabs() throws Exception {
        TransportingMainActivity transports = PlantTest.openTile("driver", 207);
        waitForTransports(transports, 801);
        JsonObject asked = server.lastRequest("/mobapp/wlerp/hyhist/v1").json();
        // A driver's query uses mode "sj" with his user guid and no organisation guid, unlike the
        // receiver's query below.
        assertEquals("sj", asked.get("qry_mode").getAsString());
        assertEquals("u-driver", asked.get("usr_guid").getAsString());
        assertFalse(asked.has("org_guid"));
        tab(transports, R.id.btn_transporting, 802);
        tab(transports, R.id.btn_finished, 803);
    }

    @Test
    public void aDriverDepartsAndThenConfirmsTheArrival() throws Exception {
        TransportingMainActivity transports = PlantTest.openTile("driver", 207);
        waitForTransports(transports, 801);
        final TransportingDetailForDriverActivity detail = openFirst(transports);
        waitForText(detail, "云A67890");
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("待发车"));
        assertTrue(screen, screen.contains("云南省昆明市五华区篆新农贸市场"));
        assertTrue(screen, screen.contains("王经理"));

        // One button carries each next step: its text goes from 发车 to 确认到达, and after arrival the
        // bottom bar holding it is hidden.
        TextView action = (TextView) detail.findViewById(R.id.btn_OK);
        assertTrue(action.isShown());
        assertEquals("发车", action.getText().toString());
        action.performClick();
        waitForText(detail, "运输中...");
        assertEquals("发车成功！", toast());
        assertEquals(801, server.lastRequest("/mobapp/wlerp/hcdepart/v1").json().get("recid").getAsInt());
        assertEquals("确认到达", action.getText().toString());

        action.performClick();
        waitForText(detail, "已到达");
        assertEquals("确认到达成功！", toast());
        assertEquals(801, server.lastRequest("/mobapp/wlerp/hcarrive/v1").json().get("recid").getAsInt());
        // On the list, the arrived tab then shows 801 after the seeded 803.
        assertEquals(View.GONE, detail.findViewById(R.id.bottom).getVisibility());

        // the transport has moved on to the arrived tab
        tab(transports, R.id.btn_finished, 803, 801);
    }

    @Test
    public void aDriversTransportOnTheRoadShowsItsTrack() throws Exception {
        TransportingMainActivity transports = PlantTest.openTile("driver", 207);
        // the waiting tab's first page is on its way: a reply coming after the tap would replace the list
        waitForTransports(transports, 801);
        tab(transports, R.id.btn_transporting, 802);
        TransportingDetailForDriverActivity detail = openFirst(transports);
        waitForText(detail, "运输中...");
        assertEquals("确认到达", ((TextView) detail.findViewById(R.id.btn_OK)).getText().toString());
        assertTrackDrawn(detail);
        // The track is fetched by the recid of the transport that was opened.
        assertEquals(802, server.lastRequest("/mobapp/wlerp/locale/hytrack/v1").json().get("recid").getAsInt());
    }

    @Test
    public void aReceiverFollowsATransportToHisPointOfSale() throws Exception {
        MainActivity main = StartTest.loginAs("xsmgr", "123456");
        TransportingMainActivity transports = openFunction(main, tabFunctions(main, 3), "我的物流");
        waitForText(transports, "销售点：昆明销售点");
        waitForTransports(transports, 801);
        JsonObject asked = server.lastRequest("/mobapp/wlerp/hyhist/v1").json();
        // The receiver's query uses mode "d" and the organisation guid xs-0001 instead of a user
        // guid.
        assertEquals("d", asked.get("qry_mode").getAsString());
        assertEquals("xs-0001", asked.get("org_guid").getAsString());

        tab(transports, R.id.btn_transporting, 802);
        // A receiver's row opens a different detail activity from the driver's, showing the plate,
        // the driver 小张 and the amount 1750.00.
        TransportingDetailForReceiverActivity detail = openFirst(transports);
        waitForText(detail, "运输中...");
        String screen = screenText(detail);
        assertTrue(screen, screen.contains("云A67890"));
        assertTrue(screen, screen.contains("小张"));
        assertTrue(screen, screen.contains("1750.00"));
        assertTrackDrawn(detail);

        // Tapping the order-detail toggle makes the table visible and turns the label's arrow to
        // ∧.
        TextView toggle = (TextView) detail.findViewById(R.id.view_detailList);
        toggle.performClick();
        assertEquals("订单详情∧", toggle.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.table).getVisibility());
    }
}
