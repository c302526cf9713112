/*
 * Shows the users who hold authorization on one resource, lets the user remove an authorization,
 * and opens a screen to add one. onCreate reads a QueryResFuncRequest from the intent, builds a
 * FuncPresenter from InstanceContainer use cases and starts the first load. Results come back
 * through the FuncMainView methods: loadResFuncList replaces the adapter's rows and removeFunc
 * drops one row by position. Deleting goes from a row's delete view, through a confirm dialog, to
 * presenter.removeFunc. Adding starts another screen with request code FUN_MAIN, and a RESULT_OK
 * reply triggers a reload.
 */
package com.sytera.wow.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.response.user.ResFuncModel;
import com.sytera.wow.presenter.FuncPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.FuncMainView;

import java.util.ArrayList;
import java.util.List;

public class EmpowerMainActivity extends BaseActivity implements FuncMainView {
    /**
     * getCallingIntent and onCreate must use this same key for the request extra.
     */
    private static String PARAM_REQUEST = "param_request";

    /**
     * The request is read back with getSerializableExtra, so it has to travel as a Serializable.
     */
    public static Intent getCallingIntent(Context context, QueryResFuncRequest request) {
        final Intent i = new Intent(context, EmpowerMainActivity.class);
        i.putExtra(PARAM_REQUEST, request);
        return i;
    }

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    private QueryResFuncRequest queryResFuncRequest;
    FuncAdapter adapter;
    FuncPresenter presenter;
    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private static final int FUN_MAIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower_main);
        // Binding has to come before initializeView, which calls setAdapter on listView.
        ButterKnife.bind(this);
        initializeView();
        initTitleBar("授权管理");
        // getResFuncListRequest returns this field, so it is assigned before the load at the end
        // of onCreate.
        queryResFuncRequest = (QueryResFuncRequest) getIntent().getSerializableExtra(PARAM_REQUEST);
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new FuncPresenter(instance.getUserUseCase(), instance.addFuncUseCase(), instance.removeFuncUseCase(),
                instance.getResFuncUseCase(), instance.getUserListUseCase(), instance.getUserFuncUseCase());
        presenter.setView(this, null);
        presenter.loadResFuncList();

    }

    private void initializeView() {
        // The adapter starts empty; rows arrive through loadResFuncList.
        adapter = new FuncAdapter(this, R.layout.content_empower_item, new ArrayList<ResFuncModel>());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after an authorization was added
        if (resultCode == RESULT_OK && requestCode == FUN_MAIN) {
            presenter.loadResFuncList();
        }
    }

    @OnClick(R.id.btnSubmit)
    void btnSumbit_click() {
        // Passing FUN_MAIN makes the add screen's result come back to onActivityResult; res_guid
        // tells it which resource to grant on.
        getNavigator().navigateToAddEmpower(this, FUN_MAIN, queryResFuncRequest.res_guid);
    }

    @Override
    public QueryResFuncRequest getResFuncListRequest() {
        return queryResFuncRequest;
    }

    @Override
    public void loadResFuncList(List<ResFuncModel> list) {
        // Clearing first makes each load replace the rows instead of appending, so the reload
        // after an add does not duplicate entries.
        adapter.clear();
        adapter.addItems(list);
    }

    @Override
    public void removeFunc(int position) {
        // The position is the index that the delete dialog passed to presenter.removeFunc.
        adapter.removeItem(position);
        showInfo("删除授权成功！");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        // Returns the application context, not the activity.
        return this.getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    class FuncAdapter extends UniversalAdapter<ResFuncModel> {

        public FuncAdapter(Context context, int layoutId, List<ResFuncModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, ResFuncModel item) {
            // Each row shows the user's account, usrName and tel.
            holder.setText(R.id.tv_id, item.account)
                    .setText(R.id.tv_person, item.usrName).
                    setText(R.id.tv_tel, item.tel);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            // The tag is reset on every bind, so the click listener reads the item the row shows
            // now, even when a row view is reused.
            tv_delete.setTag(item);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ResFuncModel model = (ResFuncModel) v.getTag();
                    new AlertDialog.Builder(EmpowerMainActivity.this).setTitle("提示")
                            .setMessage("确定要删除授权吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request removes the row user's funcset on this resource,
                                    // on behalf of the logged-in user, with the resource type
                                    // fixed to "org".
                                    FuncOperRequest request = new FuncOperRequest();
                                    request.tagertUserId = model.usr_guid;
                                    request.userid= WowApplication.getUserInfo().userId;
                                    request.res_type = "org";
                                    request.res_guid = queryResFuncRequest.res_guid;
                                    request.funcset = model.funcset;
                                    // The index is looked up when the user confirms, not when the
                                    // row was bound, so it matches the adapter's data at that
                                    // moment.
                                    presenter.removeFunc(request, data.indexOf(model));
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancel has no action; the dialog just closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                            .show();
                }
            });
        }
    }
}
