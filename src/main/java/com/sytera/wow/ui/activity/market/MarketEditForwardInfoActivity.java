/*
 * Lets the user edit one forwarding record passed in by the caller and send the changes through
 * ForwardingPresenter. getCallingIntent packs the record as a serializable extra. onCreate binds
 * the views, builds the presenter from InstanceContainer use cases, and then fills the form from
 * that extra. On submit the form is checked and parsed into an UpdateForwardingInfoCondition that
 * keeps the record's recid, recdate and state. The presenter reports the outcome through
 * updateForwardingNote, while the listing, removal and loading callbacks of ForwardingView do
 * nothing here.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.UpdateForwardingInfoCondition;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.presenter.ForwardingPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.ForwardingView;

import java.util.List;
import java.util.Locale;

/**
 * 修改代运信息.
 */
public class MarketEditForwardInfoActivity extends BaseActivity implements ForwardingView {

    private static String INPUT_PARAM = "param";

    private static String INPUT_DEBT_LIMIT = "debt_limit";

    private static int FINISH_UPDATE = 1;

    // region 控件定义
    @Bind(R.id.topBar) NavigationView topBar;

    @Bind(R.id.edt_name) EditText edtName;

    @Bind(R.id.edt_Phone) EditText edtPhone;

    @Bind(R.id.listView) ListView listView;

    @Bind(R.id.edt_amount) EditText edtAmount;

    @Bind(R.id.edt_unit_price) EditText edtUnitPrice;

    @Bind(R.id.edt_freight) EditText edtFreight;

    @Bind(R.id.content) LinearLayout content;

    @Bind(R.id.progressContainer) LinearLayout progressContainer;

    @Bind(R.id.loadingView) FrameLayout loadingView;

    @Bind(R.id.btn_submit) Button btnSubmit;

    @Bind(R.id.viewContainer) RelativeLayout viewContainer;

    @Bind(R.id.edt_vegname)
    EditText edtVegname;
    // endregion

    private ForwardingInfoModel model;

    private ForwardingPresenter presenter;

    /**
     * initView reads this extra back with getSerializableExtra under the same INPUT_PARAM key. An
     * intent built without it gives a null model, which initView dereferences at once.
     */
    public static Intent getCallingIntent(Context context, ForwardingInfoModel model) {
        Intent callingIntent = new Intent(context, MarketEditForwardInfoActivity.class);
        callingIntent.putExtra(INPUT_PARAM, model);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_edit_forward_info);
        ButterKnife.bind(this);
        initTitleBar("编辑代运记录");
        init();
        // initView writes into the bound EditText fields, so it has to come after
        // ButterKnife.bind.
        initView();
    }

    private void init(){
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new ForwardingPresenter(
                instance.getForwardingInfoListUseCase()
                , instance.getForwardingInfoListByPlateUseCase()
                , instance.removeForwardingNoteUseCase()
                , instance.updateForwardingNoteUseCase());
        // Registers this activity as the view the presenter calls back into, such as
        // updateForwardingNote after a submit.
        presenter.setView(this);
    }

    private void initView(){
        model = (ForwardingInfoModel) getIntent().getSerializableExtra(INPUT_PARAM);

        edtName.setText(model.kehu_name);
        edtPhone.setText(model.kehu_mobile);
        edtVegname.setText(model.vegname);
        // Numbers are shown with two decimals under Locale.US, so the separator is a dot that
        // Double.valueOf in btnSubmit_click parses back. For example, an amount of 3.5 shows as
        // "3.50".
        edtAmount.setText(String.format(Locale.US, "%1$.2f", model.amount));
        edtUnitPrice.setText(String.format(Locale.US, "%1$.2f", model.unitprice));
        edtFreight.setText(String.format(Locale.US, "%1$.2f", model.logiprice));
    }

    @OnClick(R.id.btn_submit)
    void btnSubmit_click(){
        // Only the customer name and the goods name are required. Phone, amount, unit price and
        // freight may be left blank.
        if(this.edtName.getText().length()<=0){
            this.showInfo("请输入代运客户名字！");
        }else if(this.edtVegname.getText().length()<=0){
            this.showInfo("请输入货品名称！");
        }else {
            // The button is disabled before sending so the same edit is not posted twice. It is
            // turned back on when a number fails to parse below, or when updateForwardingNote
            // reports back.
            setSubmitEnable(this.btnSubmit, false);

            UpdateForwardingInfoCondition request = new UpdateForwardingInfoCondition();
            request.usr_guid = WowApplication.getUserInfo().userId;
            request.vegname = this.edtVegname.getText().toString();
            request.kehu_name = this.edtName.getText().toString();
            request.kehu_mobile = this.edtPhone.getText().toString();
            try {
                // A blank field counts as 0. Text Double.valueOf cannot read, such as "1,5" or
                // "abc", throws NumberFormatException, which is caught below.
                request.amount = edtAmount.getText().length() > 0 ? Double.valueOf(edtAmount.getText().toString()) : 0;
                request.unitprice = edtUnitPrice.getText().length() > 0 ? Double.valueOf(edtUnitPrice.getText().toString()) : 0;
                request.logiprice = edtFreight.getText().length() > 0 ? Double.valueOf(edtFreight.getText().toString()) : 0;
            } catch (NumberFormatException e) {
                this.showInfo("请输入有效的数字！");
                setSubmitEnable(this.btnSubmit, true);
                return;
            }
            // These three values are not on the form; they are carried over unchanged from the
            // record the screen was opened with.
            request.recid = this.model.recid;
            request.recdate = this.model.recdate;
            request.state = this.model.state;
            presenter.updateForwardingNote(request);
        }
    }

    @Override
    public GetForwardingInfoListRequest getForwardingInfoListRequest() {
        return null;
    }

    @Override
    public GetTransportingDetailByPlateCondition getTransportingDetailByPlateCondition() {
        return null;
    }

    @Override
    public void loadForwardingInfoList(List<ForwardingInfoModel> models) {

    }

    @Override
    public void removeForwardingNote(int position) {

    }

    /**
     * On success the activity gives its caller RESULT_OK and closes. On failure it stays open with
     * the form intact. The button is re-enabled in both cases.
     */
    @Override
    public void updateForwardingNote(boolean result) {
        if(result) {
            setResult(RESULT_OK);
            finish();
        }
        this.setSubmitEnable(this.btnSubmit, true);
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

    /**
     * Returns the application context rather than this activity, so whatever holds it does not
     * keep the activity alive.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
