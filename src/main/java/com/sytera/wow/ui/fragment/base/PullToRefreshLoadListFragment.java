/*
 * A base fragment that drives a pull-to-refresh list. Subclasses supply the list widget, the
 * adapter, the data loading and the item-click handling, and this class wires the pull gestures to
 * onLoadData after recording whether the request is a reload or a next page. Results come back
 * through load, which reads that recorded loadMode to decide whether to replace or append the
 * adapter's items, and then ends the refresh animation. Because loadMode is the only link between
 * a request and its result, a second request started before load runs overwrites the mode the
 * first result will be judged by.
 */
package com.sytera.wow.ui.fragment.base;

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

public abstract class PullToRefreshLoadListFragment<T,R> extends BaseFragment implements LazyLoadDataListView<T,R> {

	protected PullToRefreshMultiStateListView pullToRefreshMultiStateListView;
	
	protected UniversalAdapter<T> adapter;
	
	/**
	 * Initial is handled by load exactly like Reload: only More appends, every other mode clears
	 * first.
	 */
	private LoadMode loadMode=LoadMode.Initial;

	@Override
	protected void initializeViews() {

		pullToRefreshMultiStateListView=swipeRefreshLayout();
		
		// The two overridable flags pick one of four pull modes. With the defaults, both true, the
		// list can be pulled from either end.
		if(reLoadEnable()&&moreLoadEnable()){
			pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.BOTH);
		}else if(reLoadEnable()){
			pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else if(moreLoadEnable()){
			pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}else{
			pullToRefreshMultiStateListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		
		pullToRefreshMultiStateListView.setScrollingWhileRefreshingEnabled(false);
		
		pullToRefreshMultiStateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// The clicked position is shifted down by one before the adapter lookup, so
				// position 1 reads adapter item 0. The subclass still receives the unshifted
				// position.
				T model=adapter.getItem(position-1);
				PullToRefreshLoadListFragment.this.onListItemClick(position, model);
			}
		});
		pullToRefreshMultiStateListView.setEmptyViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		pullToRefreshMultiStateListView.setErrorViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// The mode is stored before onLoadData runs, so the later call to load knows whether this
		// was a first-page reload or a next-page request.
		pullToRefreshMultiStateListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMode=LoadMode.Reload;
				onLoadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMode=LoadMode.More;
				onLoadData();
			}
		});
		
		ListView actualListView=pullToRefreshMultiStateListView.getRefreshableView();

		// The item-click handler reads this field, so the adapter must be in place before the
		// first click arrives.
		adapter=createAdapter();
		actualListView.setAdapter(adapter);
	}

	protected abstract PullToRefreshMultiStateListView swipeRefreshLayout();

	protected abstract UniversalAdapter<T> createAdapter();

	protected abstract void onLoadData();

	protected abstract void onListItemClick(int position,T model);

	/**
	 * Does the same as a pull-down, for callers that start a reload from code.
	 */
	protected void reload(){
		loadMode=LoadMode.Reload;
		onLoadData();
	}

	/**是否允许加载更多（下一页）*/
	protected boolean moreLoadEnable(){
		return true;
	}

	/**是否允许重新加载（第一页）*/
	protected boolean reLoadEnable(){
		return true;
	}
	
	@Override
	public LoadMode getLoadMode() {
		return loadMode;
	}

	@Override
	public void load(List<T> models) {
		// An empty or null result clears the list and shows the empty view on Initial or Reload,
		// but on More it keeps the items and only shows a message. With data, a More result of 10
		// after 20 rows gives 30 rows, while a Reload of 10 leaves 10.
		if(models==null||models.size()==0){
			if (loadMode != LoadMode.More) {
				adapter.clear();
				pullToRefreshMultiStateListView.showEmptyView();
			}else{
				showInfo("没有获取到更多的数据");
			}
		}else{
			if(loadMode!=LoadMode.More){
				adapter.clear();
			}
			adapter.addItems(models);
		}
		// Runs on every branch, so the pull indicator is released whether or not data arrived.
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
		// Ends the refresh the same way load does, for callers that finish without delivering
		// items.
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
	public Navigator getNavigator() {
		return InstanceContainer.instance().navigator();
	}

}
