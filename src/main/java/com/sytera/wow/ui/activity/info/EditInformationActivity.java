/*
 * Hosts one editing screen for creating or modifying an information entry and acts as the view for
 * InformationEditPresenter. The Intent supplies a category, an edit type and, for modification,
 * the identifying condition. preliminary() turns these into an issue category, and
 * initializeEditView() picks the matching fragment. The submit button asks the fragment to
 * validate, and a valid result starts presenter.createInformation(). When modifying, a successful
 * create is followed by presenter.removeInformation() on the old entry, so a modify becomes a
 * create followed by a remove. Button enabled states are switched off while a request runs and
 * restored by the failure callbacks.
 */
package com.sytera.wow.ui.activity.info;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.presenter.InformationEditPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressFragmentActivity;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.ui.fragment.InfoEditBuyVegetableFragment;
import com.sytera.wow.ui.fragment.InfoEditFindColdStorageFragment;
import com.sytera.wow.ui.fragment.InfoEditFindVehicleFragment;
import com.sytera.wow.ui.fragment.InfoEditFragmentBase;
import com.sytera.wow.ui.fragment.InfoEditRentColdStorageFragment;
import com.sytera.wow.ui.fragment.InfoEditSaleVegetableFragment;
import com.sytera.wow.ui.fragment.InfoEditVehiclePoolFragment;
import com.sytera.wow.ui.fragment.InfoEditVehicleResourceFragment;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.info.InformationEditView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditInformationActivity extends BaseProgressFragmentActivity implements InformationEditView {

    /**
     * Intent extra keys shared by getCallingIntent and the reads in preliminary, initializeViews
     * and initializeData.
     */
    private final static String KEY_INFO_CATEGORY = "info_category";
    private final static String KEY_INFO_EDIT_TYPE = "info_edit_type";
    private final static String KEY_INFO_DETAIL = "information_detail_condition";

    private InformationEditPresenter presenter;
    private InformationEditType editType = InformationEditType.CREATE;
    /**
     * Holds the stored info category; preliminary may rewrite it, and it is copied into both
     * outgoing requests.
     */
    private int category;
    /**
     * Issue category that chooses the fragment; left at 0 when no mapping matches, which sends
     * initializeEditView to its default branch.
     */
    private int issuesCategory;
    private InfoEditFragmentBase editFragment;
    /**
     * Set true when a modify submission starts, reset by removeFail.
     */
    boolean modifiedFlag = false;
    /**
     * Sent as image_compress; defaults to true until a photo result with request code 1 supplies
     * its own flag.
     */
    boolean photoCompressFlag = true;
    /**
     * Only assigned when not creating; getDetailRequest dereferences it, so it must be set before
     * any detail or remove request.
     */
    private InformationDetailCondition currentInformationRequest;

    @Bind(R.id.btnRemove) Button btnRemove;
    @Bind(R.id.btnSubmit) Button btnSubmit;

    public static Intent getCallingIntent(Context context, int category, InformationEditType editType) {
        return getCallingIntent(context, category, editType, null);
    }

    /**
     * Passing a null condition, as the three-argument overload does, is only suitable for CREATE,
     * since modify reads infoId, userId and date from it.
     */
    public static Intent getCallingIntent(Context context, int category, InformationEditType editType, InformationDetailCondition condition) {
        final Intent intent = new Intent(context, EditInformationActivity.class);
        intent.putExtra(KEY_INFO_CATEGORY, category);
        intent.putExtra(KEY_INFO_EDIT_TYPE, editType);
        intent.putExtra(KEY_INFO_DETAIL, condition);
        return intent;
    }

    @Override
    protected void initializeViews() {
        ButterKnife.bind(this);

        // preliminary must run first because initializeEditView switches on the issuesCategory it
        // computes.
        preliminary();
        initializeEditView();
        // A null fragment means the category was unmatched and the activity is already finishing,
        // so no fragment, buttons or presenter are set up.
        if (editFragment == null) return;

        getSupportFragmentManager().beginTransaction().replace(R.id.content, editFragment).commit();

        // reset to initial state
        btnRemove.setBackgroundResource(R.color.button_disable);
        btnRemove.setEnabled(false);

        if (editType == InformationEditType.CREATE) {
            btnRemove.setVisibility(View.GONE);
            btnSubmit.setText(getString(R.string.btn_issue));
        }
        else {
            btnRemove.setVisibility(View.VISIBLE);
            btnSubmit.setText(getString(R.string.btn_reissue));

            currentInformationRequest = (InformationDetailCondition)getIntent().getExtras().getSerializable(KEY_INFO_DETAIL);
        }

        // register validation event
        editFragment.validateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ValidationResult>() {
            // The callback dereferences presenter, which is only assigned further down, so the
            // fragment must not emit a result before this method returns.
            @Override
            public void call(ValidationResult result) {
                if (result.isValid()) {
                    // Both buttons are disabled before the request so a second tap cannot submit
                    // twice; createFail or removeFail re-enable them.
                    btnSubmit.setBackgroundResource(R.color.button_disable);
                    btnSubmit.setEnabled(false);
                    btnRemove.setBackgroundResource(R.color.button_disable);
                    btnRemove.setEnabled(false);
                    if (editType == InformationEditType.CREATE)
                        presenter.createInformation();
                    else {
                        modifiedFlag = true;
                        presenter.createInformation();
                    }
                }
            }
        });

        // Built after the subscription; the use cases come from the shared InstanceContainer.
        presenter = new InformationEditPresenter(
                InstanceContainer.instance().createInformationUseCase(),
                InstanceContainer.instance().removeInformationUseCase(),
                InstanceContainer.instance().getInformationDetailUseCase(),
                InstanceContainer.instance().uploadFilesUseCase());
        presenter.setView(this);
    }

    @Override
    protected void initializeData() {
        // Detail is loaded only when modifying and a fragment exists, which also guarantees the
        // presenter was created.
        if (editType == InformationEditType.MODIFY && editFragment != null) {
            currentInformationRequest = (InformationDetailCondition)getIntent().getExtras().getSerializable(KEY_INFO_DETAIL);
            presenter.loadInformationDetail();
        }
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_info_edit_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 delivers a list of picked photo paths plus a compression flag, and the
        // paths are appended to the fragment.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                final ArrayList<String> result = data.getStringArrayListExtra("picked_photos");
                photoCompressFlag = data.getBooleanExtra("photo_compress_flag", true);
                editFragment.addImages(result);
            }
        }
        else if (requestCode == 7001) {
            if (resultCode == RESULT_OK) {
                VegetableCategory category = (VegetableCategory) data.getSerializableExtra("vegetable_category");
                if (editFragment instanceof InfoEditBuyVegetableFragment) {
                    InfoEditBuyVegetableFragment infoEditBuyVegetableFragment = (InfoEditBuyVegetableFragment)editFragment;
                    infoEditBuyVegetableFragment.setVegetable(category);
                }
                else if (editFragment instanceof InfoEditSaleVegetableFragment) {
                    InfoEditSaleVegetableFragment infoEditSaleVegetableFragment = (InfoEditSaleVegetableFragment)editFragment;
                    infoEditSaleVegetableFragment.setVegetable(category);
                }
            }
        }
        else if (requestCode == 7002) {
            if (resultCode == RESULT_OK) {
                HashMap<String, ArrayList<String>> featrue = (HashMap<String, ArrayList<String>>) data.getSerializableExtra("vegetable_featrue");
                if (editFragment instanceof InfoEditBuyVegetableFragment) {
                    InfoEditBuyVegetableFragment infoEditBuyVegetableFragment = (InfoEditBuyVegetableFragment)editFragment;
                    infoEditBuyVegetableFragment.setVegetableFeature(featrue);
                }
                else if (editFragment instanceof InfoEditSaleVegetableFragment) {
                    InfoEditSaleVegetableFragment infoEditSaleVegetableFragment = (InfoEditSaleVegetableFragment)editFragment;
                    infoEditSaleVegetableFragment.setVegetableFeature(featrue);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog appears only when the fragment reports unsaved changes;
        // otherwise back behaves normally.
        if (editFragment != null && editFragment.changed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建对话框构建器
            builder.setMessage("要放弃发布吗？"); // 设置显示的内容
            builder.setTitle("确认"); // 设置标题
            // 添加"确定"按钮并注册监听
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 确定按钮事件需要处理的业务逻辑
                    EditInformationActivity.this.finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //什么都不做，直接关闭
                }
            });
            builder.create().show(); // 创建并显示对话框

        }
        else
            super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // All touches are dropped while the fragment disallows touch, for example during its own
        // processing. Exceptions thrown during dispatch are printed and treated as unhandled.
        if (editFragment != null && editFragment.allowTouch()) {
            try {
                return super.dispatchTouchEvent(ev);
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else
            return false;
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
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hiddenProgress();
    }

    /**
     * Retry UI is not used on this screen, so showRetry and hideRetry do nothing.
     */
    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void loadInformationDetail(InformationDetailModel informationDetailModel) {
        // Filling the fragment with the loaded model is what makes removal possible, so remove is
        // enabled only after this.
        editFragment.setModel(informationDetailModel);

        btnRemove.setEnabled(true);
        btnRemove.setBackgroundResource(R.drawable.simple_button_selector_1);
    }

    @Override
    public void createSuccess() {
        // In CREATE mode success ends the flow; in modify mode the new entry has been created and
        // the old one is now removed, and removeSuccess finishes.
        if (editType == InformationEditType.CREATE) {
            InstanceContainer.instance().navigator().navigateToSuccess(this, "信息已发布完成");
            finish();
        }
        else {
            presenter.removeInformation();
        }
    }

    @Override
    public void createFail() {
        // Both buttons are restored so the user can correct the form and resubmit.
        btnSubmit.setBackgroundResource(R.drawable.simple_button_selector);
        btnSubmit.setEnabled(true);
        btnRemove.setEnabled(true);
        btnRemove.setBackgroundResource(R.drawable.simple_button_selector_1);
    }

    @Override
    public void removeSuccess() {
        InstanceContainer.instance().navigator().navigateToSuccess(this, "操作完成");
        finish();
    }

    @Override
    public void removeFail() {
        // Only remove is re-enabled here; submit keeps whatever state it had.
        modifiedFlag = false;
        btnRemove.setEnabled(true);
        btnRemove.setBackgroundResource(R.drawable.simple_button_selector_1);
    }

    /**
     * Combines the activity's resolved category with the id, user and date from the Intent
     * condition; this requires a non-null currentInformationRequest.
     */
    @Override
    public InformationDetailRequest getDetailRequest() {
        InformationDetailRequest detailRequest = new InformationDetailRequest();
        detailRequest.category = category;
        detailRequest.infoId = currentInformationRequest.infoId;
        detailRequest.userId = currentInformationRequest.userId;
        detailRequest.date = currentInformationRequest.date;

        return detailRequest;
    }

    @Override
    public CommonInformationRequest getInformationDetail() throws ParseException {
        // The fragment builds the body and this activity overwrites category and compression. It
        // also fills userId with the logged-in user's id when the fragment left it null or empty.
        CommonInformationRequest informationRequest = editFragment.getRequest();
        informationRequest.category = category;
        informationRequest.image_compress = photoCompressFlag;
        if (Validation.isNullOrEmpty(informationRequest.userId)) informationRequest.userId = WowApplication.getUserInfo().userId;

        return informationRequest;
    }

    @OnClick(R.id.btnSubmit)
    void submit() {
        // The enabled check ignores taps while a request is in flight, since the button is
        // disabled then.
        if (btnSubmit.isEnabled()) {
            editFragment.validate();
        }
    }

    /**
     * Removal always asks for confirmation, and the button is disabled only after the user
     * confirms.
     */
    @OnClick(R.id.btnRemove)
    void remove() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要删除吗？"); // 设置显示的内容
        builder.setTitle("确认"); // 设置标题
        // 添加"确定"按钮并注册监听
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 确定按钮事件需要处理的业务逻辑
                btnRemove.setEnabled(false);
                btnRemove.setBackgroundResource(R.color.button_disable);
                presenter.removeInformation();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //什么都不做，直接关闭
            }
        });
        builder.create().show();
    }

    private void preliminary() {
        // Falls back to 5 when the category extra is absent.
        category = getIntent().getExtras().getInt(KEY_INFO_CATEGORY, 5);
        editType = (InformationEditType)getIntent().getExtras().get(KEY_INFO_EDIT_TYPE);

        /**
         * When modifying, the passed category is the stored info category;
         * map it to the issue category that selects the edit screen.
         */
        if (editType == InformationEditType.MODIFY) {
            if (category == 5 || category == 4) {
                issuesCategory = 101;
            }
            else if (category == 3 ||
                    category == 2 || category == 1) {
                issuesCategory = 102;
            }
            else if (category == 6) {
                issuesCategory = 103;
            }
            else if (category == 8) {
                issuesCategory = 104;
            }
            else if (category == 7) {
                issuesCategory = 105;
            }
            else if (category == 10) {
                issuesCategory = 107;
            }
            else if (category == 9) {
                issuesCategory = 106;
            }
        }
        else {
            /**
             * When creating, the passed category is the issue category;
             * derive the info category from it and, for vegetables, from the user type.
             */
            issuesCategory = category;

            if (issuesCategory == 101) {
                int userType = WowApplication.getUserInfo().userType;
                switch (userType) {
                    case 1:
                    case 2:
                        category = 5;
                        break;
                    case 3:
                        category = 4;
                        break;
                }
            }
            else if (issuesCategory == 102) {
                int userType = WowApplication.getUserInfo().userType;
                switch (userType) {
                    case 1:
                    case 2:
                        category = 3;
                        break;
                    case 3:
                        category = 2;
                        break;
                    case 5:
                        category = 1;
                        break;
                }
            }
            else if (issuesCategory == 107) {
                category = 10;
            }
            else if (issuesCategory == 106) {
                category = 9;
            }
            else if (issuesCategory == 106) {
                category = 10;
            }
            else if (issuesCategory == 104) {
                category = 8;
            }
            else if (issuesCategory == 105) {
                category = 7;
            }
            else if (issuesCategory == 103) {
                category = 6;
            }
        }
    }

    private void initializeEditView() {
        // Each issue category sets the screen title and creates its fragment; the fragment is
        // later committed into R.id.content.
        switch (issuesCategory) {
            case 101:
                setTitle("收购蔬菜");
                editFragment = new InfoEditBuyVegetableFragment();
                break;
            case 102:
                setTitle("出售蔬菜");
                editFragment = new InfoEditSaleVegetableFragment();
                break;
            case 103:
                setTitle("寻找车源");
                editFragment = new InfoEditFindVehicleFragment();
                break;
            case 104:
                setTitle("车源分享");
                editFragment = new InfoEditVehiclePoolFragment();
                break;
            case 105:
                setTitle("发布车源");
                editFragment = new InfoEditVehicleResourceFragment();
                break;
            case 106:
                setTitle("出租冷库");
                editFragment = new InfoEditRentColdStorageFragment();
                break;
            case 107:
                setTitle("求租冷库");
                editFragment = new InfoEditFindColdStorageFragment();
                break;
            // Unmatched categories close the activity and leave editFragment null, which callers
            // check before use.
            default:
                onBackPressed();
                finish();
        }
    }

    /**
     * The Intent carries this condition as a Serializable extra; the extra position field travels
     * with the request fields.
     */
    public static class InformationDetailCondition extends InformationDetailRequest {
        public int position;
        /**
         * Uses -1 for position when the caller has none.
         */
        public InformationDetailCondition(int infoId, Integer category, Date date, String userId) {
            this(infoId, category, date, userId, -1);
        }

        public InformationDetailCondition(int infoId, Integer category, Date date, String userId, int position) {
            this.infoId = infoId;
            this.category = category;
            this.date = date;
            this.userId = userId;
            this.position = position;
        }
    }
}
