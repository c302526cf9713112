/*
 * Base for screens that show a list which loads more rows at its end and may offer
 * pull-to-refresh. A subclass supplies the list view, the optional SwipeRefreshLayout, the
 * adapter, loadData and the item-click handler, and initialListView wires them together. loadMode
 * records what started the current load: More when the list asks for the next page, Reload on a
 * swipe. It is exposed through getLoadMode and decides whether showLoading uses the list's footer.
 * load appends rows and clear empties the adapter.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.LazyLoadListView;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.List;

public abstract class LoadListActivity<T, R> extends BaseActivity
        implements LazyLoadDataListView<T, R>, LazyLoadListView.OnLoadListener {
    protected LazyLoadListView loadListView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected UniversalAdapter<T> adapter;
    /**
     * Only More and Reload are assigned here, so after the first page or refresh the mode holds
     * the last trigger.
     */
    private LoadMode loadMode = LoadMode.Initial;

    @Override
    public LoadMode getLoadMode() {
        return loadMode;
    }

    @Override
    public void onLoad() {
        // The mode is set before loadData so the load sees More through getLoadMode.
        loadMode = LoadMode.More;
        loadData();
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh shows its own indicator
        if (loadMode != LoadMode.Reload) {
            loadListView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The footer and the swipe spinner are completed in every mode.
        loadListView.loadComplete();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void load(List<T> data) {
        // Rows are appended, so a reload needs clear first.
        adapter.addItems(data);
        loadListView.loadComplete();
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    protected void initialListView() {
        // A subclass may return null here, which turns off pull-to-refresh; hideLoading checks for
        // null for that reason.
        swipeRefreshLayout = swipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadMode = LoadMode.Reload;
                    loadData();
                }
            });
        }
        loadListView = lazyLoadListView();
        loadListView.setIsLoadMore(loadMoreEnable());
        // The adapter field is assigned in this same statement, so it is set before any item click
        // reads it.
        loadListView.setAdapter(adapter = createAdapter());
        loadListView.setOnLoadListener(this);
        loadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final T model = adapter.getItem(position);
                onListViewItemClick(position, model);
            }
        });
    }

    /**
     * Subclasses return false to stop the list from loading more pages.
     */
    protected boolean loadMoreEnable() {
        return true;
    }

    protected abstract void loadData();

    protected abstract LazyLoadListView lazyLoadListView();

    protected abstract SwipeRefreshLayout swipeRefreshLayout();

    protected abstract UniversalAdapter<T> createAdapter();

    protected abstract void onListViewItemClick(int position, T model);
}
