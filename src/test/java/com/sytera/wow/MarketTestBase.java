package com.sytera.wow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shared by the tests of the sales dashboard's jobs (F-01 to F-16). */
@org.robolectric.annotation.Config(shadows = RealAbsSpinner.class)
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
}
