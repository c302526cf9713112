/*
 * A variant of InformationListActivity with its own layout and a title chosen by category.
 * getCallingIntent packs the category and list source as the extras that the base onCreate reads.
 * The base call therefore runs first, so category is already set when the title is picked. Views
 * are bound before initializeViews uses the list, and initialize then creates the presenter and
 * loads the first page.
 */
package com.sytera.wow.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ListColdStorageLeaseActivity extends InformationListActivity {

    public static Intent getCallingIntent(Context context,int category, int source){
        Intent intent = new Intent(context,ListColdStorageLeaseActivity.class);
        intent.putExtra(KEY_INFO_CATEGORY, category);
        intent.putExtra(KEY_INFO_LIST_SOURCE, source);
        return intent;
    }

    /**
     * Filled by ButterKnife.bind, so it is null until bind runs in onCreate.
     */
    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Category 10 selects one title; any other value gets the other. setTitle does not touch
        // bound views, so it can come before bind.
        String title = (category == 10 ? "求租" : "出租");
        setTitle(title);
        // Bind must precede initializeViews, which attaches a scroll listener to
        // multiStateListView.
        ButterKnife.bind(this);

        initializeViews();
        initFilterView();
        initialize();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Image loading pauses while the list is scrolled or flung and resumes when it settles.
        multiStateListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_list_cold_storage_lease;
    }

    @Override
    protected void initFilterView() {

    }
}
