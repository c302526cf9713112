/*
 * Standalone list contract that extends no view interface: it reports its load mode, clears
 * itself, and handles the no-data and failure cases.
 */
package com.sytera.wow.view;

/**
 * 下拉刷新列表视图
 */
public interface PullToRefreshLoadDataListView {
    enum LoadMode {
        Initial, More, Reload
    }

    LoadMode getLoadMode();

    void clear();

    void onNoData();

    void onFailed();
}
