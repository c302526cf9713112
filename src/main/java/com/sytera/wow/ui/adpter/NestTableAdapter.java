/*
 * Feeds a fixed-header table widget from a 2D DataItem grid whose row 0 and column 0 hold the
 * header cells. Every getter shifts its indices by one, so body cell (r, c) reads table[r+1][c+1],
 * and an index of -1 reads index 0. Each cell is a TextView inflated from layoutId, and a
 * passed-in view is reused. Cell size is the base height or the column's width, multiplied by the
 * span stored on that row's or column's header cell.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.widget.tablefixheaders.adapters.BaseTableAdapter;

public class NestTableAdapter extends BaseTableAdapter {

    private final Context context;
    /**
     * Pixel widths indexed like the table's columns, header column included, so the array needs at
     * least table[0].length entries.
     */
    private final int[] widths;
    private final int height;

    /**
     * Integer.MIN_VALUE marks "no background", and getView then leaves the view's background
     * unchanged.
     */
    private int backgroundResource = Integer.MIN_VALUE;
    private DataItem[][] table;
    private int layoutId;
    private LayoutInflater inflater;

    public NestTableAdapter(Context context,
                            int layoutId,
                            DataItem[][] table,
                            int backgroundResource,
                            int[] widths, int height) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.widths = widths;
        this.height = height;
        this.layoutId = layoutId;
        this.table=table;
        this.backgroundResource = backgroundResource;
    }
    @Override
    public int getRowCount() {
        return table.length-1;
    }

    @Override
    public int getColumnCount() {
        return table[0].length-1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(table[row+1][column+1].getValue());
        ((TextView) convertView).setTextColor(Color.parseColor("#80BB2F"));

        if (backgroundResource != Integer.MIN_VALUE) {
            convertView.setBackgroundResource(backgroundResource);
        }

        return convertView;
    }

    @Override
    public int getHeight(int row) {
        // Example: a height of 120 and a crossRows of 2 on the row's first cell give 240.
        int crossRows = table[row + 1][0].getCrossRows();
        return height*crossRows;
    }

    @Override
    public int getWidth(int column) {
        int crossCells = table[0][column+1].getCrossColumns();
        return widths[column+1]*crossCells;
    }

    @Override
    public int getItemViewType(int row, int column) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
