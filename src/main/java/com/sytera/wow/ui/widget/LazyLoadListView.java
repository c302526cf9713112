/*
 * A ListView that asks for more data when the user stops scrolling with the end of the list in
 * view. onScroll records the visible window, and onScrollStateChanged checks it once scrolling
 * goes idle, then shows a footer progress row and calls OnLoadListener.onLoad. isLoading blocks
 * further requests until loadComplete is called. setIsLoadMore(false) stops onScroll from updating
 * the recorded window and stops new loads from starting.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytera.wow.R;

public class LazyLoadListView extends ListView implements AbsListView.OnScrollListener {
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean isLoading;
    private boolean isLoadMore = true;
    private View footerView;

    private OnLoadListener loadListener;

    public LazyLoadListView(Context context) {
        super(context);
        initView(context);
    }

    public LazyLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setFooterDividersEnabled(false);
        setHeaderDividersEnabled(false);

        // The footer is added once and starts GONE, so it takes no visible space until a load
        // shows it.
        footerView = LayoutInflater.from(context).inflate(R.layout.progress_1, null);
        TextView tvContent = (TextView) footerView.findViewById(R.id.tvContent);
        tvContent.setText("正在加载");
        footerView.setVisibility(View.GONE);

        addFooterView(footerView);

        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动停止且已滚动到列表底部时加载更多
        if (isLoadMore && firstVisibleItem > 0 && totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            // totalItemCount counts the footer too. Example: 20 rows plus the footer make 21; with
            // first visible 12 and 9 visible, lastVisibleItem is 21, which matches, so a load
            // starts. firstVisibleItem > 0 keeps a list that fits without scrolling from loading.
            if (!isLoading) {
                isLoading = true;
                footerView.setVisibility(View.VISIBLE);
                if (loadListener != null) {
                    loadListener.onLoad();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isLoadMore) {
            this.firstVisibleItem = firstVisibleItem;
            // This is an exclusive end, one past the last visible position, so it equals
            // totalItemCount exactly when the last position is on screen.
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    /**
     * 设置加载数据的监听器
     */
    public void setOnLoadListener(OnLoadListener OnLoadListener) {
        this.loadListener = OnLoadListener;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void loadComplete() {
        // isLoading is reset only while loading more is enabled; the footer is hidden either way.
        if (isLoadMore)
            isLoading = false;

        footerView.setVisibility(View.GONE);
    }

    public void showLoading() {
        footerView.setVisibility(View.VISIBLE);
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
