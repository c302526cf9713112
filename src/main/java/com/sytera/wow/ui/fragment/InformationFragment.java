/*
 * Shows function entries grouped under headers in an expandable list whose groups always stay
 * open. Tapping an entry asks the presenter to navigate, using the entry's id and the list source.
 * onCreateView inflates and binds the layout, and initial() builds the adapter, the listeners and
 * the presenter, then starts the first load. The presenter builds its query from
 * getFunctionRequest and hands results back through loadFunctions, which refills the adapter and
 * expands every group. The inflated view is cached, so later onCreateView calls reuse it.
 */
package com.sytera.wow.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.InformationFunctionPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.GroupViewHolder;
import com.sytera.wow.ui.adpter.UniversalExpandableListAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends MainBaseFragment implements FunctionsLoadView {

    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Cached root, so a recreated view reuses the same tree, bindings and adapter instead of
     * inflating again.
     */
    private View rootView;
    private InformationCategoriesAdapter adapter;

    private InformationFunctionPresenter presenter;

    // passed on to the list screens (1 the user's own posts, 3 the favourites); every source
    // lists the browse functions of group 0, the ones navigateTo routes
    private int infoListSource = 0;

    public InformationFragment() {

    }

    /**
     * If the framework recreates this fragment it uses the no-argument constructor, so
     * infoListSource falls back to 0.
     */
    @SuppressLint("ValidFragment")
    public InformationFragment(int source) {
        infoListSource = source;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and bound once; initial() starts the first load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_information, null);
            ButterKnife.bind(this, rootView);
            initial();
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned; otherwise adding it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void load() {
        // The presenter is created only in initial(), so this reload needs onCreateView to have
        // run first.
        presenter.load();
    }

    private void initial() {
        // Starts with empty parallel group and child lists. loadFunctions refills them, so the
        // group at index i always owns the child list at index i.
        adapter = new InformationCategoriesAdapter(getContext(),
                R.layout.function_navigation_view_group,
                R.layout.function_navigation_view_child,
                new ArrayList<String>(),
                new ArrayList<List<FunctionModel>>());

        // Removes the default expand/collapse arrow, since groups never collapse here.
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // Returning true consumes the group click, so a tap can't collapse a group that
                // expandableChildView opened.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int parentPosition, int position, long l) {
                // getChild returns Object; the adapter holds only FunctionModel children, so the
                // cast holds.
                FunctionModel model = (FunctionModel) InformationFragment.this.adapter.getChild(parentPosition, position);
                presenter.navigateTo(model.getId(), infoListSource);
                return true;
            }
        });

        // Created after the adapter is assigned because load may call back into loadFunctions,
        // which uses the adapter.
        presenter = new InformationFunctionPresenter(InstanceContainer.instance().getFunctionsByUserTypeFunctionGroupUseCase());
        presenter.setView(this);
        presenter.load();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadFunctions(List<String> groups, List<List<FunctionModel>> childs) {

        // groups and childs are parallel lists. childs needs at least groups.size() entries, or
        // get(i) throws IndexOutOfBoundsException. A reload (after a logout or login) replaces them.
        adapter.clear();
        // Example: groups ["A","B"] with childs [[f1],[f2,f3]] gives group A with one row and
        // group B with two.
        for (int i=0; i<groups.size(); i++)
            adapter.add(groups.get(i), childs.get(i));

        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the group count it reads matches the new data.
        expandableChildView();
    }

    /**
     * Errors and info messages are not shown; the list keeps whatever it last displayed.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();

    }

    @Override
    public GetFunctionsByUserTypeGroupRequest getFunctionRequest() {
        // getUserInfo can return null when no one is logged in.
        UserModel userModel = WowApplication.getUserInfo();
        // logged out, as in MyFragment, no user type has functions
        int userType = userModel == null ? 0 : userModel.userType;
        GetFunctionsByUserTypeGroupRequest request;
        if (infoListSource == 1) {
            request = new GetFunctionsByUserTypeGroupRequest(userType, 0);
        } else {
            request = new GetFunctionsByUserTypeGroupRequest(userType, 0);
        }
        return request;
    }

    private void expandableChildView() {
        // This is the same InformationCategoriesAdapter set in initial(), so the count equals
        // groups.size() from the last load.
        int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int index=0; index < groupCount; index++)
            expandableListView.expandGroup(index);
    }

    /**
     * An inner class: convertGroup and convertChild fill the group and child row layouts passed in
     * initial(), and both write their text into tvContent.
     */
    public class InformationCategoriesAdapter extends UniversalExpandableListAdapter<String, FunctionModel> {

        public InformationCategoriesAdapter(Context context, int groupLayoutId, int childLayoutId, List<String> groupData, List<List<FunctionModel>> childData) {
            super(context, groupLayoutId, childLayoutId, groupData, childData);
        }

        @Override
        protected void convertGroup(ViewHolder groupHolder, String group) {
            groupHolder.setText(R.id.tvContent, group);
        }

        @Override
        protected void convertChild(GroupViewHolder childHolder, FunctionModel child) {
            childHolder.setText(R.id.tvContent, child.getName());
            // getIcon is used directly as a drawable resource id.
            childHolder.setImageResource(R.id.ivLeft, child.getIcon());
        }
    }
}
