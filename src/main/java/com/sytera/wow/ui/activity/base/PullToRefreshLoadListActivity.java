/*
 * Generic list screen that implements LazyLoadDataListView over a PullToRefreshMultiStateListView
 * supplied by the subclass. initializeViews sets the pull mode and the item and refresh listeners,
 * and installs the subclass's adapter. A pull down, a pull up or reload() records a LoadMode and
 * calls the subclass's onLoadData. Results come back through load, which reads that mode to decide
 * whether to replace or append rows. The adapter and list view stay null until initializeViews
 * runs, so it must be called before any load or show call.
 */
package com.sytera.wow.ui.activity.base;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytera.library.common.pulltorefresh.PullToRefreshBase;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.List;

public abstract class PullToRefreshLoadListActivity<T, R> extends BaseFragmentActivity implements LazyLoadDataListView<T, R> {
    /**
     * Starts as Initial and afterwards holds whatever the last pull or reload() set.
     */
    private LoadMode loadMode = LoadMode.Initial;
    protected UniversalAdapter<T> adapter;
    protected PullToRefreshMultiStateListView pullToRefreshMultiStateListView;

    @Override
    protected void initializeViews() {
        pullToRefreshMultiStateListView = swipeRefreshLayout();

        // For example, reloading allowed with more-loading off gives PULL_FROM_START, and both off
        // disables pulling.
        if (reLoadEnable() && moreLoadEnable()) {
            pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else if (reLoadEnable()) {
            pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (moreLoadEnable()) {
            pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        pullToRefreshMultiStateListView.setScrollingWhileRefreshingEnabled(false);
        pullToRefreshMultiStateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is indexed at position - 1, so a tap at position 1 reads item 0,
                // while onListItemClick receives the unshifted position.
                T model = adapter.getItem(position - 1);
                onListItemClick(position, model);
            }
        });
        pullToRefreshMultiStateListView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        pullToRefreshMultiStateListView.setErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        pullToRefreshMultiStateListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = LoadMode.Reload;
                onLoadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = LoadMode.More;
                onLoadData();
            }
        });

        ListView actualListView = pullToRefreshMultiStateListView.getRefreshableView();
        adapter = createAdapter();
        actualListView.setAdapter(adapter);
    }

    protected abstract UniversalAdapter<T> createAdapter();

    protected void reload() {
        loadMode = LoadMode.Reload;
        onLoadData();
    }

    protected boolean moreLoadEnable() {
        return true;
    }

    protected boolean reLoadEnable() {
        return true;
    }

    protected abstract PullToRefreshMultiStateListView swipeRefreshLayout();

    protected abstract void onListItemClick(int position, T model);

    protected abstract void onLoadData();

    @Override
    public LoadMode getLoadMode() {
        return loadMode;
    }

    @Override
    public void load(List<T> models) {
        // Null or empty results on an initial load or a reload clear the list and show the empty
        // view. On a More load they keep the current rows and only show an info toast.
        if (models == null || models.size() == 0) {
            if (loadMode != LoadMode.More) {
                adapter.clear();
                pullToRefreshMultiStateListView.showEmptyView();
            } else {
                showInfo("没有获取到更多的数据");
            }
        } else {
            // For example, a Reload with three models replaces the rows with those three, while a
            // More load with three adds them after the existing rows.
            if (loadMode != LoadMode.More) {
                adapter.clear();
            }
            adapter.addItems(models);
        }
        // Every path through load ends the pull refresh here.
        pullToRefreshMultiStateListView.onRefreshComplete();
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    @Override
    public void showLoading() {
        pullToRefreshMultiStateListView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // hideLoading and load both end the refresh in the same way.
        pullToRefreshMultiStateListView.onRefreshComplete();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showShortToast(message);
        pullToRefreshMultiStateListView.showErrorView();
    }

    @Override
    public void showInfo(String message) {
        showShortToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
