/*
 * Shows the publish functions for the logged-in user's type as a list of groups with function
 * entries as children, all kept expanded. The fragment serves as the presenter's
 * FunctionsLoadView. getFunctionRequest supplies the user type and group 100. loadFunctions takes
 * group keys with parallel child lists and rebuilds the adapter from them. The root view is built
 * once and reused whenever the fragment's view is created again.
 */
package com.sytera.wow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.presenter.IssuesFunctionPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.GroupViewHolder;
import com.sytera.wow.ui.adpter.UniversalExpandableListAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 tab: the publish functions (group 100) of the user's type; tapping one opens the edit
 * screen to create that kind of information. Logged-out users are sent to login.
 */
public class IssuesFragment extends MainBaseFragment implements FunctionsLoadView {
    /**
     * The function group sent in every request from this tab.
     */
    private static final int ISSUES_GROUP = 100;

    private View rootView;
    private ExpandableListView expandableListView;
    private FunctionAdapter adapter;
    private IssuesFunctionPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, adapter, listeners and presenter are created on the first call only; later
        // calls reuse them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_issues, null);
            initial();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to the old container, and a view that has a parent
        // cannot be added to another one, so it is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        loadData();
        return rootView;
    }

    private void initial() {
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        adapter = new FunctionAdapter(getContext(), R.layout.function_navigation_view_group,
                R.layout.function_navigation_view_child, new ArrayList<String>(),
                new ArrayList<List<FunctionModel>>());
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so a group cannot be collapsed once
                // loadFunctions has expanded it.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                    long id) {
                // Login is checked on each tap; without it the tap goes to the login screen and
                // the presenter is not called.
                if (WowApplication.isLogined()) {
                    FunctionModel item = (FunctionModel) adapter.getChild(groupPosition, childPosition);
                    presenter.navigateTo(item.getId());
                } else {
                    getNavigator().navigateToLogin(getActivity());
                }
                return true;
            }
        });
        // The use case comes from InstanceContainer, and setView points the presenter back at this
        // fragment.
        presenter = new IssuesFunctionPresenter(InstanceContainer.instance().getFunctionsByUserTypeFunctionGroupUseCase());
        presenter.setView(this);
    }

    /**
     * The functions depend on the user's type, so nothing is listed before login.
     */
    @Override
    protected void load() {
        if (WowApplication.isLogined()) {
            presenter.load();
        } else {
            // When logged out, empty lists go through loadFunctions, so groups shown during an
            // earlier login are cleared.
            loadFunctions(new ArrayList<String>(), new ArrayList<List<FunctionModel>>());
        }
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public GetFunctionsByUserTypeGroupRequest getFunctionRequest() {
        return new GetFunctionsByUserTypeGroupRequest(WowApplication.getUserInfo().userType, ISSUES_GROUP);
    }

    @Override
    public void loadFunctions(List<String> keys, List<List<FunctionModel>> functions) {
        // Clears and refills both adapter lists, then notifies once, because the adapter's add and
        // clear do not notify by themselves.
        adapter.clear();
        // keys and functions are parallel; functions must hold at least keys.size() entries.
        for (int i = 0; i < keys.size(); i++) {
            adapter.add(keys.get(i), functions.get(i));
        }
        adapter.notifyDataSetChanged();
        // Groups are expanded after the refresh, and since group taps are consumed they stay open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void showInfo(String info) {
    }

    @Override
    public void showError(String error) {
    }

    private class FunctionAdapter extends UniversalExpandableListAdapter<String, FunctionModel> {

        /**
         * The raw List parameters accept the ArrayLists built in initial; their element types are
         * not checked here.
         */
        FunctionAdapter(Context context, int groupLayoutId, int childLayoutId, List g, List c) {
            super(context, groupLayoutId, childLayoutId, g, c);
        }

        @Override
        protected void convertGroup(ViewHolder viewHolder, String item) {
            viewHolder.setText(R.id.tvContent, item);
        }

        @Override
        protected void convertChild(GroupViewHolder viewHolder, FunctionModel item) {
            viewHolder.setText(R.id.tvContent, item.getName());
            // getIcon supplies a drawable resource id, which is set directly on the image view.
            viewHolder.setImageResource(R.id.ivLeft, item.getIcon());
        }
    }
}
