/*
 * Adapts a TableDataItem grid to a TableFixHeaders table whose header row and header column use
 * index -1, so every lookup adds one to row and column to reach source. Subclasses supply column
 * widths, row and header heights, and one nest column. A nest-column cell that carries a data
 * array renders as an inner non-scrolling table through NestTableAdapter. All other cells are
 * single text views: header cells get green text, and body rows alternate backgrounds. Each row
 * grows tall enough for the longest data array among its cells.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.ui.widget.tablefixheaders.adapters.BaseTableAdapter;

public abstract class ComplexTableAdapter extends BaseTableAdapter {

    private Context context;
    private TableDataItem[][] source;
    private LayoutInflater inflater;

    // Cache items
    private final int[] columnWidths;
    private final int[] nestColumnWidths;
    private final int nestColumn;
    private final int rowHeight;
    private final int headHeight;
    /**
     * View type ids; getViewTypeCount returns 4 to match these four values.
     */
    private static final int ROW_HEADER = 0;
    private static final int ROW_NORMAL = 1;
    private static final int ROW_NEST = 2;
    private static final int ROW_HEADER_NEST = 3;

    /**
     * These hooks run from this class's constructor, before a subclass's own fields are
     * initialised, so they must not rely on those fields.
     */
    protected abstract int[] columnWidths();

    protected abstract int rowHeight();

    protected abstract int headHeight();

    protected abstract int[] nestColumnWidths();

    protected abstract int nestColumn();

    public ComplexTableAdapter(final Context context, final TableDataItem[][] source) {
        this.context = context;
        this.source = source;
        this.inflater = LayoutInflater.from(context);

        // Hook results are read once and cached; the adapter never sees later changes in the
        // subclass.
        this.rowHeight = rowHeight();
        this.headHeight = headHeight();
        this.columnWidths = columnWidths();
        this.nestColumnWidths = nestColumnWidths();
        this.nestColumn = nestColumn();

    }

    @Override
    public int getRowCount() {
        // Excludes source row 0, which the table shows as header row -1. Example: a source with 5
        // rows gives 4 body rows.
        return source.length - 1;
    }

    @Override
    public int getColumnCount() {
        // The column count comes from the width of the header row, minus the header column.
        return source[0].length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {

        int itemViewType = getItemViewType(row, column);
        if (itemViewType == ROW_HEADER) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.table_item_header, parent, false);
            }
            // Background and text colour are set on every call because a recycled view may have
            // come from a different cell.
            convertView.setBackgroundResource(R.drawable.table_item_header_background);
            ((TextView) convertView.findViewById(R.id.textView)).setText(getCellString(row, column));
            ((TextView) convertView.findViewById(R.id.textView)).setTextColor(Color.parseColor("#80BB2F"));
        } else if (itemViewType == ROW_HEADER_NEST) {
            TableDataItem data = source[row + 1][column + 1];
            if (hasData(data)) {
                // A nest cell can hold either a nested table or plain text. A TextView convertView
                // marks the text variant, so it is re-inflated as a table here, and in the else
                // branch a non-TextView is re-inflated as text.
                if (convertView == null || convertView instanceof TextView) {
                    convertView = inflater.inflate(R.layout.table_in_table, parent, false);
                }
                TableFixHeaders tableFixHeaders = (TableFixHeaders) convertView.findViewById(R.id.table);
                tableFixHeaders.setAllowScroll(false);
                // A new NestTableAdapter is created on every bind. It gets the cell's data array
                // and the nest column widths, and uses the outer rowHeight for each inner row.
                NestTableAdapter tableAdapter = new NestTableAdapter(context,
                        R.layout.table_item_header, data.data,
                        R.drawable.table_item_header_background,
                        nestColumnWidths, rowHeight);
                tableFixHeaders.setAdapter(tableAdapter);
            } else {
                if (convertView == null || !(convertView instanceof TextView)) {
                    convertView = inflater.inflate(R.layout.table_item_header, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.textView)).setText(getCellString(row, column));
                ((TextView) convertView.findViewById(R.id.textView)).setTextColor(Color.parseColor("#80BB2F"));
            }
            convertView.setBackgroundResource(R.drawable.table_item_header_background);
        } else {
            // Even body rows get one background and odd rows the other; row 0 is the first body
            // row.
            int back = (row % 2 == 0 ? R.drawable.table_item_background : R.drawable.table_item_background_1);
            if (itemViewType == ROW_NEST) {
                TableDataItem data = source[row + 1][column + 1];
                if (hasData(data)) {
                    if (convertView == null || convertView instanceof TextView) {
                        convertView = inflater.inflate(R.layout.table_in_table, parent, false);
                    }
                    TableFixHeaders tableFixHeaders = (TableFixHeaders) convertView.findViewById(R.id.table);
                    tableFixHeaders.setAllowScroll(false);
                    NestTableAdapter tableAdapter = new NestTableAdapter(context,
                            R.layout.table_item, data.data,
                            back,
                            nestColumnWidths, rowHeight);
                    tableFixHeaders.setAdapter(tableAdapter);
                } else {
                    if (convertView == null || !(convertView instanceof TextView)) {
                        convertView = inflater.inflate(R.layout.table_item, parent, false);
                    }
                    ((TextView) convertView.findViewById(R.id.textView)).setText(getCellString(row, column));
                }
            } else {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.table_item, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.textView)).setText(getCellString(row, column));
            }

            convertView.setBackgroundResource(back);
        }


        return convertView;
    }

    @Override
    public int getWidth(int column) {
        // column + 1 because header column -1 maps to index 0 of columnWidths.
        return columnWidths[column + 1];
    }

    @Override
    public int getHeight(int row) {
        // Height is rowHeight times the longest data array in the row, with a minimum of 1. The
        // header row (-1) uses headHeight unless nested data makes it taller. Example: rowHeight
        // 40, headHeight 50 and a header cell with 3 entries give max(50, 120) = 120.
        int multiValue = 1;
        TableDataItem[] columns = source[row + 1];
        for (TableDataItem column : columns) {
            if (hasData(column) && column.data.length > multiValue) {
                multiValue = column.data.length;
            }
        }
        if (row < 0) {
            return multiValue > 1 ? Math.max(headHeight, rowHeight * multiValue) : headHeight;
        } else {
            return rowHeight * multiValue;
        }
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Header types depend only on row < 0, so the fixed first column of body rows uses the
        // normal or nest body types.
        return row < 0 ? (column == nestColumn ? ROW_HEADER_NEST : ROW_HEADER) :
                (column == nestColumn ? ROW_NEST : ROW_NORMAL);
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * A cell counts as nested when data is non-null and non-empty; item itself must not be null.
     */
    Boolean hasData(TableDataItem item) {
        if (item.data != null && item.data.length > 0) {
            return true;
        }
        return false;
    }

    String getCellString(int row, int column) {
        // Text cells must have value set, because this reads it through getValue.
        return source[row + 1][column + 1].value.getValue();
    }

    /**
     * Converts dp to whole pixels using the display density. context is assigned before the hooks
     * run, so subclasses can call this inside them.
     */
    protected int dip2px(int dip) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
        return Math.round(px);
    }
}
