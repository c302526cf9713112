/*
 * Shows the "my" screen: a header that switches between a login link and the signed-in user's
 * name, avatar and edit link, above a list of function groups kept expanded. The layout is
 * inflated and initialized once and then reused. initial() builds the adapter, the list listeners
 * and a presenter that has this fragment as its view. load() refreshes the header and then asks
 * the presenter to load, and results arrive in loadFunctions. Returning from the edit screen
 * reloads.
 */
package com.sytera.wow.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.MyFunctionPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.user.UserEditActivity;
import com.sytera.wow.ui.activity.user.UserInfoActivity;
import com.sytera.wow.ui.adpter.GroupViewHolder;
import com.sytera.wow.ui.adpter.UniversalExpandableListAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Fragment
 */
public class MyFragment extends MainBaseFragment implements FunctionsLoadView {

	/**
	 * Request code for the edit screen; onActivityResult reloads only for this code.
	 */
	private static final int EDIT = 101;
	@Bind(R.id.info)
	LinearLayout info;
	@Bind(R.id.login)
	TextView login;
	@Bind(R.id.etUserName)
	TextView etUserName;
	@Bind(R.id.expandableListView)
	ExpandableListView expandableListView;
	@Bind(R.id.ivAvatar)
	ImageView ivAvatar;
	@Bind(R.id.tvEditUserInfo)
	TextView tvEditUserInfo;

	private View rootView;
	private FunctionAdapter adapter;
	private MyFunctionPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating, binding and initializing happen only on the first call; later calls reuse the
		// same view tree, adapter and presenter.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_my, null);

			ButterKnife.bind(this, rootView);
			initial();
		}
		// A view can have only one parent, so the cached root is detached from any earlier
		// container before it is returned and added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		loadData();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void load() {
		if (WowApplication.isLogined()) {
			login.setVisibility(View.GONE);
			info.setVisibility(View.VISIBLE);
			tvEditUserInfo.setVisibility(View.VISIBLE);

			UserModel user = WowApplication.getUserInfo();
			// Shows the account when userName fails the isNullOrEmpty check.
			etUserName.setText(Validation.isNullOrEmpty(user.userName) ? user.account : user.userName);
			if (!Validation.isNullOrEmpty(user.avatar)) {
				ImageLoadUtils.displayCircleImage(user.avatar, ivAvatar);
			} else {
				// Without an avatar URL the bundled user_big.png asset is shown; the logged-out
				// branch uses the same asset.
				ImageLoadUtils.displayCircleImage("assets://user_big.png", ivAvatar);
			}
		} else {
			ImageLoadUtils.displayCircleImage("assets://user_big.png", ivAvatar);
			login.setVisibility(View.VISIBLE);
			info.setVisibility(View.GONE);
			tvEditUserInfo.setVisibility(View.GONE);
		}
		// Runs in both login states after the header is set, so initial() must already have
		// created the presenter.
		presenter.load();
	}

	private void initial() {
		adapter = new FunctionAdapter(getContext(), R.layout.function_navigation_view_group,
				R.layout.function_navigation_view_child, new ArrayList<String>(),
				new ArrayList<List<FunctionModel>>());
		// Removes the group arrow; groups stay open because group clicks are consumed below and
		// loadFunctions expands every group.
		expandableListView.setGroupIndicator(null);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes the click, so a tap cannot collapse the group.
				return true;
			}
		});

		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
					long id) {
				if (WowApplication.isLogined()) {
					// Children are FunctionModel items, so the presenter routes by the clicked
					// item's id; a logged-out user goes to login instead.
					final FunctionModel item = (FunctionModel) adapter.getChild(groupPosition, childPosition);
					presenter.navigateTo(getActivity(), item.getId());
				} else {
					getNavigator().navigateToLogin(getActivity());
				}
				return true;
			}
		});

		// Created after the adapter and registered with this fragment as its FunctionsLoadView.
		presenter = new MyFunctionPresenter(InstanceContainer.instance().getFunctionsByUserTypeFunctionGroupUseCase());
		presenter.setView(this);
	}

	@Override
	public void onDestroyView() {
		presenter.destroy();
		super.onDestroyView();
	}

	public class FunctionAdapter extends UniversalExpandableListAdapter<String, FunctionModel> {

		/**
		 * Raw lists: g holds group titles and c holds one FunctionModel list per group, in the
		 * same order.
		 */
		public FunctionAdapter(Context context, int groupLayoutId, int childLayoutId, List g, List c) {
			super(context, groupLayoutId, childLayoutId, g, c);
		}

		@Override
		protected void convertGroup(ViewHolder viewHolder, String item) {
			viewHolder.setText(R.id.tvContent, item);
		}

		@Override
		protected void convertChild(GroupViewHolder viewHolder, FunctionModel item) {
			viewHolder.setText(R.id.tvContent, item.getName());
			viewHolder.setImageResource(R.id.ivLeft, item.getIcon());
		}
	}

	@Override
	public void loadFunctions(List<String> group, List<List<FunctionModel>> children) {
		// Replaces all content. Group i is paired with children.get(i), so children needs at least
		// as many entries as group or get throws IndexOutOfBoundsException.
		adapter.clear();
		for (int i = 0; i < group.size(); i++) {
			adapter.add(group.get(i), children.get(i));
		}
		adapter.notifyDataSetChanged();
		// Runs after notifyDataSetChanged so that getGroupCount already counts the new groups.
		expandableChildView();
	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void showInfo(String info) {

	}

	@Override
	public Navigator getNavigator() {
		return InstanceContainer.instance().navigator();
	}

	@Override
	public GetFunctionsByUserTypeGroupRequest getFunctionRequest() {
		UserModel user = WowApplication.getUserInfo();
		// logged out (load() shows the login link then) no user type has functions
		return new GetFunctionsByUserTypeGroupRequest(user == null ? 0 : user.userType, 200);
	}

	private void expandableChildView() {
		int groupCount = adapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			expandableListView.expandGroup(i);
		}
	}

	@OnClick(R.id.login)
	void login() {
		getNavigator().navigateToLogin(getActivity());
	}

	@OnClick(R.id.ivAvatar)
	void showInfo() {
		if (WowApplication.isLogined()) {
			// Started through the activity, so the result for code 2001 goes to the activity's
			// onActivityResult, not this fragment's.
			getActivity().startActivityForResult(UserInfoActivity.getCallingIntent(getActivity()), 2001);
		} else {
			login();
		}
	}
	
	@OnClick(R.id.tvEditUserInfo)
	void EditUserInfo() {
		// Started from the fragment with EDIT, so the result comes back to onActivityResult below.
		startActivityForResult(new Intent(getContext(), UserEditActivity.class), EDIT);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the resultCode, so the header is refreshed even when the edit screen
		// was cancelled.
		if (requestCode == EDIT) {
			load();
		}
	}
}
