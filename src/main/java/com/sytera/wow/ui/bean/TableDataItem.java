/*
 * A table cell value with an optional nested grid; the one-argument constructor leaves data null.
 */
package com.sytera.wow.ui.bean;

public class TableDataItem {
    public DataItem value;
    public DataItem[][] data;

    public TableDataItem(DataItem value) {
        this.value = value;
    }
    public TableDataItem(DataItem value, DataItem[][] data) {
        this.value = value;
        this.data = data;
    }


}
