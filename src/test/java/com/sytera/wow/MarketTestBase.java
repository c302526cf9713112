package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shared by the tests of the sales dashboard's jobs (F-01 to F-16). */

public abstract class MarketTestBase extends AppTestBase {

    /** Posts a record to the stand-in as another device would, e.g. a sales note of today. */
    static void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(json.getBytes("UTF-8"));
        out.close();
        connection.getInputStream().close();
    }

    /** The rows of a fixed-header table as its adapter gives them, header first, cells joined by '|'. */
    static java.util.List<String> tableRows(View table) throws Exception {
        java.lang.reflect.Field field = table.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        com.sytera.wow.ui.widget.tablefixheaders.adapters.TableAdapter adapter =
                (com.sytera.wow.ui.widget.tablefixheaders.adapters.TableAdapter) field.get(table);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int row = -1; adapter != null && row < adapter.getRowCount(); row++) {
            StringBuilder line = new StringBuilder();
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                View cell = adapter.getView(row, column, null, (ViewGroup) table);
                TextView textView = (TextView) cell.findViewById(R.id.textView);
                line.append(column < 0 ? "" : "|").append(textView == null ? "*" : textView.getText());
            }
            rows.add(line.toString());
        }
        return rows;
    }

    /** The rows of a history screen's pull-to-refresh list once it holds some, laid out. */
    static ListView historyRows(Activity activity) throws Exception {
        return historyRows(activity, R.id.lv_content);
    }

    static ListView historyRows(Activity activity, int id) throws Exception {
        final ListView list = ((com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView)
                activity.findViewById(id)).getRefreshableView();
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
            }
        });
        org.robolectric.Shadows.shadowOf(list).populateItems();
        return list;
    }

    /** Moves the first history row to 2016-05-18 through the date dialog and waits for the reply. */
    static void reDateFirstRow(Activity history) throws Exception {
        inFirstRow(historyRows(history), R.id.tv_edit).performClick();
        settle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("edit");
        ((android.widget.DatePicker) dialog.getDialog().findViewById(R.id.datePicker)).updateDate(2016, 4, 18);
        confirmAndWaitForToast();
    }

    /** Presses 确定 on the latest alert dialog and waits for the reply's toast. */
    static void confirmAndWaitForToast() throws Exception {
        final CharSequence before = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.shadows.ShadowToast.shownToastCount() > 0
                        && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != before;
            }
        });
    }

    /** The view of the given id in the first row of the list that has one. */
    static View inFirstRow(ListView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no row shows the view " + id);
    }

    /** Chooses the name in the A-Z list the activity started last and hands the choice back to it. */
    static void pickName(Activity from, String name) {
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Activity list = org.robolectric.Robolectric.buildActivity(
                com.sytera.wow.ui.activity.market.SortListActivity.class, pick).setup().get();
        ListView names = (ListView) list.findViewById(R.id.lv_vegetables);
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if (name.equals(((com.sytera.wow.ui.widget.SortListView.SortModel) names.getAdapter().getItem(i)).getName())) {
                org.robolectric.Shadows.shadowOf(names).performItemClick(i);
            }
        }
        org.robolectric.Shadows.shadowOf(from).receiveResult(pick, org.robolectric.Shadows.shadowOf(list).getResultCode(),
                org.robolectric.Shadows.shadowOf(list).getResultIntent());
    }
}
