/*
 * One table cell holds its text plus how many rows and columns it spans, and each span defaults to
 * 1. NestTableAdapter multiplies a base row height or column width by these spans.
 */
package com.sytera.wow.ui.bean;

public class DataItem {
    private int crossRows = 1;
    private int crossColumns = 1;
    private String value;
    public DataItem(String value){
        this.value = value;
    }
    public DataItem(String value,int crossRows){
        this.value = value;
        this.crossRows = crossRows;
    }

    public DataItem(String value,int crossRows,int crossColumns){
        this.value = value;
        this.crossRows = crossRows;
        this.crossColumns = crossColumns;
    }

    public int getCrossRows() {
        return crossRows;
    }

    public int getCrossColumns(){return crossColumns;}

    public String getValue() {
        return value;
    }
}
