/*
 * Stand-in for MultiStateGridView of the maker's own library com.sytera.library (not published).
 * Written from the app's calls: a GridView that shows a loading, empty
 * or error view in its place while its adapter has no cells, and its cells again as soon as it has.
 */
package com.sytera.library.common.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.sytera.library.common.listview.MultiStateListView;

public class MultiStateGridView extends GridView {
    private final MultiStateListView.StateViews stateViews = new MultiStateListView.StateViews(this);

    public MultiStateGridView(Context context) {
        super(context);
    }

    public MultiStateGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoadingView() {
        stateViews.show(MultiStateListView.StateViews.LOADING);
    }

    public void showEmptyView() {
        stateViews.show(MultiStateListView.StateViews.EMPTY);
    }

    public void showErrorView() {
        stateViews.show(MultiStateListView.StateViews.ERROR);
    }
}
