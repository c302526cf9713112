/*
 * Supplies the pixel sizes a ComplexTableAdapter needs to lay out this table: six outer column
 * widths, five widths for the nested columns, and 40dp row and header heights. Each call builds a
 * new array.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;

import com.sytera.wow.ui.bean.TableDataItem;

public class VegetableDataAdapter  extends ComplexTableAdapter {

    public VegetableDataAdapter(Context context, TableDataItem[][] data) {
        super(context,data);
    }


    @Override
    protected int[] columnWidths() {
        int[] widths = new int[]{
                dip2px(100),
                dip2px(80),
                dip2px(80),
                dip2px(80),
                dip2px(400),
                dip2px(80)
        };
        return widths;
    }

    @Override
    protected int[] nestColumnWidths() {
        int[] widths = new int[]{
                dip2px(100),
                dip2px(80),
                dip2px(80),
                dip2px(80),
                dip2px(80)
        };
        return widths;
    }
    @Override
    protected int rowHeight() {
        return dip2px(40);
    }

    @Override
    protected int headHeight() {
        return dip2px(40);
    }

    @Override
    protected int nestColumn() {
        // Column 4 is the outer column given 400dp in columnWidths, while the other outer columns
        // get 80 or 100dp.
        return 4;
    }


}
