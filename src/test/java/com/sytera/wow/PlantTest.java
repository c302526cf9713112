/*
 * Robolectric tests of the planting manager's land screen: a map of plots, each plot's plantings,
 * and the form that adds, corrects and harvests a planting. A plot is selected by tapping its map
 * marker, its planting rows expose edit, harvest and delete actions, and the form's submit is
 * checked through its result code and the JSON it sends. Each test starts with restartServer
 * because the tests add, change and delete plantings.
 */
package com.sytera.wow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.activity.plant.AddPlantNoteActivity;
import com.sytera.wow.ui.activity.plant.LandInfoMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlantTest extends AppTestBase {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    /** Logs in and opens the home screen's function tile with the id; returns the screen it starts. */
    static <T extends Activity> T openTile(String account, final int functionId) throws Exception {
        Activity main = StartTest.loginAs(account, "123456");
        final GridView grid = (GridView) main.findViewById(R.id.gvFunctions);
        // A one-element array lets the anonymous Callable record the found position; -1 means the
        // tile has not appeared yet.
        final int[] position = {-1};
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The loop has no break, so if two tiles shared an id the last would win; it
                // rescans the whole adapter on each poll.
                for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                    if (((FunctionModel) grid.getAdapter().getItem(p)).getId() == functionId) {
                        position[0] = p;
                    }
                }
                return position[0] >= 0;
            }
        });
        // The item is clicked with no view and with the position doubling as its id.
        grid.performItemClick(null, position[0], position[0]);
        return next(main);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Marker marker(BaiduMap map, String title) {
        // Every overlay on the map is checked for a Marker whose title equals the plot name; null
        // means no such marker yet, which is what the wait in landSelected polls on.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    /** The land screen of the planting manager with the plot selected by a tap on its marker. */
    private LandInfoMainActivity landSelected(String landname) throws Exception {
        // For the planter account the tile with function id 218 opens LandInfoMainActivity.
        final LandInfoMainActivity land = openTile("planter", 218);
        final BaiduMap map = ((MapView) land.findViewById(R.id.bmapview)).getMap();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait is on the marker of 二号地 whichever plot is requested, then the marker of
                // the wanted plot is looked up and tapped.
                return marker(map, "二号地") != null;
            }
        });
        map.performMarkerClick(marker(map, landname));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The add-note button becoming enabled is the sign the marker tap has selected a
                // plot.
                return land.findViewById(R.id.btnAddNote).isEnabled();
            }
        });
        return land;
    }

    private View rowAction(LandInfoMainActivity land, String vegename, int actionId) {
        ListView list = (ListView) land.findViewById(R.id.listView);
        // Rows are laid out before searching; a row matches when its tv_name text contains the
        // vegetable name, so 白菜 matches a text such as 白菜 占地1.5亩, and the view with the given
        // action id inside that row is returned.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().contains(vegename)) {
                return row.findViewById(actionId);
            }
        }
        throw new AssertionError("no row " + vegename);
    }

    /** Types a name and waits for the suggestions it brings up. */
    private static void suggest(final Activity add, String name) throws Exception {
        // as a user does, types once the screen's full list of vegetables has come
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest("/growth/vege/list/v1") != null;
            }
        });
        settle();
        ((EditText) add.findViewById(R.id.edt_VegetableName)).setText(name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the one vegetable of that name, not what an earlier query listed
                ListView list = (ListView) add.findViewById(R.id.listView);
                return list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
    }

    private static void submitted(final Activity screen) throws Exception {
        // Submitting must finish the form with RESULT_OK; isFinishing is polled because the finish
        // may follow an asynchronous reply.
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void mapShowsThePlotsAndATapSelectsOneWithItsPlantings() throws Exception {
        LandInfoMainActivity land = landSelected("一号地");
        BaiduMap map = ((MapView) land.findViewById(R.id.bmapview)).getMap();
        // per plot: outline, name, marker
        assertEquals(6, map.getOverlays().size());
        JsonObject sent = server.lastRequest("/growth/zone/list/v1").json();
        // The zone request is sent with range 5, and the plantings request for 一号地 with its landid
        // 11.
        assertEquals(5, sent.get("range").getAsInt());
        assertEquals(11, server.lastRequest("/growth/grosit/list/v1").json().get("landid").getAsInt());
        String screen = screenText(land);
        assertTrue(screen, screen.contains("当前选中：一号地"));
        assertTrue(screen, screen.contains("白菜 占地1.5亩"));
        assertTrue(screen, screen.contains("生菜"));
    }

    @Test
    public void anActionWithoutAPlotAsksForOne() throws Exception {
        LandInfoMainActivity land = openTile("planter", 218);
        land.findViewById(R.id.btnAddNote).performClick();
        assertEquals("请选择一块土地进行操作！", toast());
    }

    @Test
    public void addingAPlantingSendsItAndReloadsThePlot() throws Exception {
        LandInfoMainActivity land = landSelected("一号地");
        land.findViewById(R.id.btnAddNote).performClick();
        final AddPlantNoteActivity add = next(land);
        // the plot's free area: 10 less the 1.5 + 2 planted
        waitForText(add, "地块面积10.00平方米，可用6.50平方米");
        suggest(add, "西兰花");
        ListView suggestions = (ListView) add.findViewById(R.id.listView);
        // Tapping the single suggestion fills the name field with the vegetable and its area in
        // brackets, 西兰花[一区].
        suggestions.performItemClick(null, 0, 0);
        assertEquals("西兰花[一区]", ((EditText) add.findViewById(R.id.edt_VegetableName)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_amount)).setText("1");
        submitted(add);
        JsonObject sent = server.lastRequest("/growth/grosit/add/v1").json();
        assertEquals(11, sent.get("landid").getAsInt());
        // The suggestion's vegeid 33 is sent rather than the typed text, and growthsize is the
        // typed 1.
        assertEquals(33, sent.get("vegeid").getAsInt());
        assertEquals(1.0, sent.get("growthsize").getAsDouble(), 0);
        assertEquals("u-plant", sent.get("usr_guid").getAsString());

        // Robolectric does not return the form's result by itself, so the land screen is given
        // RESULT_OK with the form's intent.
        shadowOf(land).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        final ListView list = (ListView) land.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three rows after the reload: the plot's 白菜 and 生菜 plantings plus the new 西兰花.
                return list.getAdapter().getCount() == 3;
            }
        });
    }

    @Test
    public void aPlantingNeedsAKnownVegetable() throws Exception {
        LandInfoMainActivity land = landSelected("一号地");
        land.findViewById(R.id.btnAddNote).performClick();
        AddPlantNoteActivity add = next(land);
        // An empty name is refused with a toast.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入菜品名称！", toast());
        suggest(add, "白菜");
        ((EditText) add.findViewById(R.id.edt_VegetableName)).setText("韭菜");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("该菜品没有配置，无法添加！", toast());
        assertEquals(null, server.lastRequest("/growth/grosit/add/v1"));
    }

    @Test
    public void correctingAPlantingSendsTheRecordWithItsNewSize() throws Exception {
        LandInfoMainActivity land = landSelected("一号地");
        // The edit action opens the same form filled with 白菜[一区]; the modify request then carries
        // growthid 901, vegeid 31 and the new size 3.
        rowAction(land, "白菜", R.id.tv_edit).performClick();
        AddPlantNoteActivity edit = next(land);
        waitForText(edit, "白菜[一区]");
        ((EditText) edit.findViewById(R.id.edt_amount)).setText("3");
        submitted(edit);
        JsonObject sent = server.lastRequest("/growth/grosit/mod/v1").json();
        assertEquals(901, sent.get("growthid").getAsInt());
        assertEquals(31, sent.get("vegeid").getAsInt());
        assertEquals(3.0, sent.get("growthsize").getAsDouble(), 0);
    }

    @Test
    public void harvestingAPlantingSendsTheHarvestedSize() throws Exception {
        LandInfoMainActivity land = landSelected("一号地");
        rowAction(land, "生菜", R.id.tv_harvest).performClick();
        AddPlantNoteActivity harvest = next(land);
        assertTrue(screenText(harvest).contains("[生菜]收割"));
        // The harvest form is submitted untouched, so the harvested size sent is 生菜's planted 2 of
        // the plot's 3.5.
        submitted(harvest);
        JsonObject sent = server.lastRequest("/growth/grosit/harvest/v1").json();
        assertEquals(902, sent.get("growthid").getAsInt());
        assertEquals(2.0, sent.get("harvestsize").getAsDouble(), 0);
    }

    @Test
    public void deletingAPlantingAsksFirstThenReloadsThePlot() throws Exception {
        final LandInfoMainActivity land = landSelected("二号地");
        rowAction(land, "菠菜", R.id.tv_delete).performClick();
        // The latest dialog is the delete confirmation, cast to AlertDialog so its buttons can be
        // reached.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除种植记录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Deleting the only planting of 二号地 leaves the plot empty: the screen toasts that
                // and sets the list to GONE.
                return "二号地没有种植记录！".equals(toast());
            }
        });
        assertTrue(land.findViewById(R.id.listView).getVisibility() == View.GONE);
        assertEquals(903, server.lastRequest("/growth/grosit/del/v1").json().get("growthid").getAsInt());
    }
}
