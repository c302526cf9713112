package com.sytera.wow.ui.widget.SortListView;

/**
 * One row of the sorted list: the shown name, its section letter ("A" to "Z" or "#") and the
 * object the row stands for.
 */
public class SortModel {

    private String name;
    private String sortLetters;
    private Object tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
