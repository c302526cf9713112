/*
 * Shows a list of information entries for a vehicle category, inside the screen set up by
 * InformationListActivity. A caller builds the launch intent with a category tag and a source
 * type. onCreate binds the list view, sets the title from the inherited category value, then runs
 * view setup, filter setup and initialization in that order. The bound list view is handed to the
 * parent through swipeRefreshLayout.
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

public class ListVehicleActivity extends InformationListActivity {

	@Bind(R.id.pullRefreshListView) PullToRefreshMultiStateListView multiStateListView;

	public static Intent getCallingIntent(Context context, int cateTag, int sourceType) {
		Intent intent = new Intent(context, ListVehicleActivity.class);
		intent.putExtra("info_category", cateTag);
		intent.putExtra("info_list_source", sourceType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding has to come before initializeViews, which uses multiStateListView.
		ButterKnife.bind(this);
		// Categories other than 6, 7 and 8 keep whatever title the screen already has.
		switch(category) {
			case 6:
				setTitle("找车");
				break;
			case 7:
				setTitle("车源");
				break;
			case 8:
				setTitle("拼车");
				break;
		}

		initializeViews();
		initFilterView();
		initialize();
	}

	@Override
	protected void initializeViews() {
		super.initializeViews();
		// Image loading is paused while the list scrolls and while it flings.
		multiStateListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
	}

	@Override
	protected PullToRefreshMultiStateListView swipeRefreshLayout() {
		return multiStateListView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_info_list_vehicle;
	}

	/**
	 * No filter controls for this list, so the hook does nothing.
	 */
	@Override
	protected void initFilterView() {

	}

}
