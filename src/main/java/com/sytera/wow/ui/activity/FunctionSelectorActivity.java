/*
 * Lets the logged-in user tick functions in a grouped, checkable list and save the selection.
 * onCreate creates an empty FunctionAdapter, sets up the list, builds a FunctionSelectorPresenter
 * and calls load. The presenter fills the list through loadFunctionList, which then expands every
 * group. Each checkbox writes its state into its LnkModel, and saveSelectFunctionRequest later
 * collects the ticked ids from those models. The submit view calls presenter.saveSelected, and
 * success returns RESULT_OK and closes the screen.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.response.LnkModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.FunctionSelectorPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.GroupViewHolder;
import com.sytera.wow.ui.adpter.UniversalExpandableListAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.function.FunctionSelectorView;

import java.util.ArrayList;
import java.util.List;

public class FunctionSelectorActivity extends BaseActivity implements FunctionSelectorView {

    public static Intent getCallingIntent(Activity context) {
        final Intent i = new Intent(context, FunctionSelectorActivity.class);
        return i;
    }

    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;

    private FunctionAdapter adapter;
    private FunctionSelectorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_selector);
        ButterKnife.bind(this);
        initTitleBar("功能选择");
        // The group and child lists start empty; loadFunctionList fills them.
        adapter = new FunctionAdapter(getContext(), R.layout.function_navigation_view_group,
                R.layout.function_navigation_view_child_checkbox, new ArrayList<String>(), new ArrayList<List<LnkModel>>());
        // A null indicator removes the group expand arrow.
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        // Consume group clicks so groups stay expanded
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        presenter = new FunctionSelectorPresenter(
                InstanceContainer.instance().getFunctionsByUserTypeUseCase(),
                InstanceContainer.instance().saveSelectedFunctionUseCase(),
                InstanceContainer.instance().getSelectFunctionListUseCase(),
                InstanceContainer.instance().editUserUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @OnClick(R.id.btnSubmit)
    void submit() {
        presenter.saveSelected();
    }

    @Override
    public void loadFunctionList(List<String> groupList, List<List<LnkModel>> childList) {
        // groupList and childList are parallel: group i gets childList.get(i), so childList needs
        // at least as many entries as groupList.
        for (int i = 0; i < groupList.size(); i++) {
            adapter.add(groupList.get(i), childList.get(i));
        }
        // A single notify after all adds refreshes the list once.
        adapter.notifyDataSetChanged();
        // Expanding has to wait until the groups have been added.
        expandableChildView();
    }

    @Override
    public UserIdUserTypeRequest getFunctionRequest() {
        // The request is built from the logged-in user's userId and userType on each call.
        final UserModel user = WowApplication.getUserInfo();
        UserIdUserTypeRequest request = new UserIdUserTypeRequest(user.userId, user.userType);
        return request;
    }

    @Override
    public SaveCustomFunctionListRequest saveSelectFunctionRequest() {
        // Walks every group's children in order and collects the ids whose model is selected; if
        // nothing is ticked, functionIds is an empty list.
        ArrayList<Integer> lnk = new ArrayList<>();
        for (List<LnkModel> models : adapter.getChildList()) {
            for (LnkModel m : models) {
                if (m.getSelected()) {
                    lnk.add(m.getId());
                }
            }
        }
        SaveCustomFunctionListRequest request = new SaveCustomFunctionListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.functionIds = lnk;
        return request;
    }

    @Override
    public void success() {
        // The empty intent only carries RESULT_OK back to the caller.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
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
    public Navigator getNavigator() {
        return null;
    }

    public class FunctionAdapter extends UniversalExpandableListAdapter<String, LnkModel> {

        /**
         * Raw List parameters are passed straight to the generic super constructor.
         */
        public FunctionAdapter(Context context, int groupLayoutId, int childLayoutId, List list, List childList) {
            super(context, groupLayoutId, childLayoutId, list, childList);
        }

        @Override
        protected void convertGroup(ViewHolder viewHolder, String group) {
            viewHolder.setText(R.id.tvContent, group);
        }

        @Override
        protected void convertChild(GroupViewHolder viewHolder, LnkModel child) {
            viewHolder.setText(R.id.tvContent, child.getName());
            viewHolder.setImageResource(R.id.ivLeft, child.getIcon());
            CheckBox checkBox = viewHolder.getView(R.id.checkbox);
            // The tag lets the listener find the row's group and child position when the check
            // changes, not when the row was bound.
            checkBox.setTag(viewHolder);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    GroupViewHolder vh = (GroupViewHolder) buttonView.getTag();
                    // The new state is written into the model that the adapter holds at those
                    // positions, so it survives row reuse and is what saveSelectFunctionRequest
                    // reads.
                    if (isChecked)
                        ((LnkModel) (adapter.getChild(vh.getGroupPosition(), vh.getPosition())))
                                .setSelected(true);
                    else
                        ((LnkModel) (adapter.getChild(vh.getGroupPosition(), vh.getPosition())))
                                .setSelected(false);
                }
            });
            // The listener is attached first, so this call can fire it, and it only writes back
            // the value the model already holds.
            checkBox.setChecked(child.getSelected());
        }
    }

    private void expandableChildView() {
        // The count is taken once before the loop because expanding a group adds its children to
        // the list's visible count.
        int groupCount = expandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }
    }
}
