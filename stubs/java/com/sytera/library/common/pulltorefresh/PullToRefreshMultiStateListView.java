/*
 * Stand-in for PullToRefreshMultiStateListView of the maker's own library com.sytera.library (not
 * published). Written from the app's calls: a PullToRefreshBase around
 * a MultiStateListView. The list carries exactly one header row, the pull-down indicator, which is
 * not selectable, so item click positions are one ahead of the adapter (callers use position - 1);
 * its one footer row is the pull-up indicator. Views are built in code.
 */
package com.sytera.library.common.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytera.library.common.listview.MultiStateListView;

public class PullToRefreshMultiStateListView extends PullToRefreshBase<ListView> {
    private final MultiStateListView listView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;

    public PullToRefreshMultiStateListView(Context context) {
        this(context, null);
    }

    public PullToRefreshMultiStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new MultiStateListView(context);
        headerIndicator = indicator(context);
        footerIndicator = indicator(context);
        listView.addHeaderView(row(context, headerIndicator), null, false);
        listView.addFooterView(row(context, footerIndicator), null, false);
        setRefreshableView(listView);
    }

    /** A row that keeps its place in the list and has no height while its indicator is hidden. */
    private static View row(Context context, TextView indicator) {
        LinearLayout row = new LinearLayout(context);
        row.addView(indicator, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView indicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(View.GONE);
        return tv;
    }

    @Override
    protected void updateIndicator(boolean fromStart, State state) {
        TextView indicator = fromStart ? headerIndicator : footerIndicator;
        String text;
        switch (state) {
            case PULLING:
                text = fromStart ? "下拉刷新" : "上拉加载更多";
                break;
            case RELEASE_TO_REFRESH:
                text = fromStart ? "松开刷新" : "松开加载更多";
                break;
            case REFRESHING:
                text = fromStart ? "正在刷新…" : "正在加载…";
                break;
            default:
                indicator.setVisibility(View.GONE);
                return;
        }
        indicator.setText(text);
        indicator.setVisibility(View.VISIBLE);
    }

    private boolean hasRows() {
        ListAdapter adapter = listView.getAdapter();
        return adapter != null && !adapter.isEmpty() && listView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (!hasRows() || listView.getChildCount() == 0) return true;
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        if (!hasRows()) return false;
        int count = listView.getChildCount();
        if (count == 0) return true;
        return listView.getLastVisiblePosition() >= listView.getCount() - 1
                && listView.getChildAt(count - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }

    public void setEmptyViewClickListener(View.OnClickListener listener) {
        listView.setEmptyViewClickListener(listener);
    }

    public void setErrorViewClickListener(View.OnClickListener listener) {
        listView.setErrorViewClickListener(listener);
    }

    public void showLoadingView() {
        listView.showLoadingView();
    }

    public void showEmptyView() {
        listView.showEmptyView();
    }

    public void showErrorView() {
        listView.showErrorView();
    }
}
