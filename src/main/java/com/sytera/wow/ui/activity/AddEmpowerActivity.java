/*
 * Lets the user search registered users and grant them functions on one resource, identified by a
 * guid passed in the starting Intent. Typing in the search box drives a FuncPresenter that is
 * given this activity as its view. The presenter hands results back through loadUserList and takes
 * request objects built here from the search text and the guid. A row shows an add button only for
 * users with no function set, and a grant reloads the list so that row redraws as granted.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.model.response.user.UserFuncModel;
import com.sytera.wow.presenter.FuncPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.FuncView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddEmpowerActivity extends BaseActivity implements FuncView {
    private final static int FUN_MAIN = 1;
    private static String PARAM_REQUEST = "param_request";

    @Bind(R.id.edtSearch)
    EditText edtSearch;

    @Bind(R.id.ivDeleteText)
    ImageView ivDeleteText;

    @Bind(R.id.listView)
    ListView listView;

    private String res_guid;

    FuncAdapter adapter;

    FuncPresenter presenter;

    /**
     * request is the resource guid, stored under PARAM_REQUEST and read back in onCreate.
     */
    public static Intent getCallingIntent(Context context, String request) {
        Intent intent = new Intent(context, AddEmpowerActivity.class);
        intent.putExtra(PARAM_REQUEST, request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_empower);
        ButterKnife.bind(this);

        initTitleBar("新增授权");

        initializeView();

        // res_guid is null if the Intent lacks the extra. It is copied into every query and grant
        // request.
        res_guid = this.getIntent().getStringExtra(PARAM_REQUEST);

        //init presenter
        InstanceContainer container = InstanceContainer.instance();
        presenter = new FuncPresenter(container.getUserUseCase(), container.addFuncUseCase(),
                container.removeFuncUseCase(), container.getResFuncUseCase(), container.getUserListUseCase(),
                container.getUserFuncUseCase());
        presenter.setView(null, this);
    }

    private void initializeView() {

        adapter = new FuncAdapter(this, R.layout.content_empower_item, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @OnTextChanged(R.id.edtSearch)
    void edtSearch_textChanged() {
        // An empty box clears the list without querying. Any other text, such as after each typed
        // character, starts a new user search.
        if (edtSearch.length() <= 0) {
            adapter.clear();
        } else {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, because a result set after
        // finishing is not delivered. The caller always gets RESULT_OK with no data.
        setResult(Activity.RESULT_OK, null);
        super.onBackPressed();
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
        return getApplicationContext();
    }

    @Override
    public void loadUserList(List<UserFuncModel> list) {
        // Rows are replaced rather than appended, so each search result shows on its own.
        adapter.clear();
        adapter.addItems(list);
    }

    @Override
    public GetRegisterUserRequest getUserListRequest() {
        GetRegisterUserRequest request = new GetRegisterUserRequest();
        request.userid = WowApplication.getUserInfo().userId;
        String searchText = edtSearch.getText().toString();
        // A single Latin letter goes into usr_name_py and anything else into usr_name. For
        // example, "z" sets usr_name_py, while "zh" or a single Chinese character sets usr_name.
        if (searchText.length() == 1) {
            Pattern p = Pattern.compile("[a-zA-Z]");
            Matcher m = p.matcher(searchText);
            if (m.matches()) {
                request.usr_name_py = searchText;
            } else {
                request.usr_name = searchText;
            }
        } else {
            request.usr_name = searchText;
        }

        return request;
    }

    @Override
    public QueryUserFuncRequest getQueryFuncRequest() {
        QueryUserFuncRequest request = new QueryUserFuncRequest();
        request.userid = WowApplication.getUserInfo().userId;
        request.res_guid = res_guid;

        //TODO 暂时写死的
        request.res_type = "org";

        return request;
    }

    @Override
    public void addFunc(int position) {
        // position is not used. The whole list is reloaded so the granted user's row redraws from
        // fresh data.
        presenter.loadUserInfo();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    class FuncAdapter extends UniversalAdapter<UserFuncModel> {

        public FuncAdapter(Context context, int layoutId, List<UserFuncModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, UserFuncModel model) {
            holder.setText(R.id.tv_id, model.account)
                    .setText(R.id.tv_person, model.userName)
                    .setText(R.id.tv_tel, model.mobile);

            TextView textView = (TextView) holder.getView(R.id.tv_delete);
            // A non-empty funcset marks the user as already granted. A null or empty funcset shows
            // the add button.
            if (model.funcset != null && model.funcset.length() > 0) {
                textView.setText("已授权");
                textView.setTextColor(Color.GRAY);
                textView.setBackgroundColor(Color.WHITE);
                // Tag and listener are cleared so a reused row view from an ungranted user cannot
                // send a grant for this one.
                textView.setTag(null);
                textView.setOnClickListener(null);
            } else {
                textView.setText(" 添    加 ");
                textView.setBackground(getResources().getDrawable(R.drawable.button_with_border_ok));
                textView.setTextColor(getResources().getColor(R.color.maincolor));
                // The model is stored in the tag and read back in onClick, so the click acts on
                // the item the row last showed.
                textView.setTag(model);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserFuncModel model = (UserFuncModel) v.getTag();
                        FuncOperRequest request = new FuncOperRequest();
                        request.tagertUserId = model.userId;
                        request.userid = WowApplication.getUserInfo().userId;
                        request.res_type = "org";
                        request.res_guid = res_guid;
                        // Grants a fixed, pipe-separated set of three functions on the org
                        // resource given by res_guid.
                        request.funcset = "资料查看|数据查看|数据管理";

                        // indexOf gives the item's position in the adapter data, or -1 if it is no
                        // longer present.
                        presenter.addFunc(request, data.indexOf(model));
                    }
                });
            }
        }
    }
}
