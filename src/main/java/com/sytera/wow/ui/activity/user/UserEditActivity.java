/*
 * Profile-editing screen for the signed-in user. It fills the form from the user info cached in
 * the application and loads user types into a spinner. When the cached district name is empty, it
 * asks the presenter for the user's district chain. A district picked from a bottom popup is
 * stored as the district field's tag. On submit, Saripaar checks the required fields, then the
 * presenter builds the request from getEditUserRequest, which sends user type and district only
 * when they differ from the cached values. Pressing back always returns RESULT_OK.
 */
package com.sytera.wow.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.UserEditPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.DistrictPopupWindow;
import com.sytera.wow.view.user.UserEditView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class UserEditActivity extends BaseActivity implements UserEditView, Validator.ValidationListener {

    public static Intent getCallingIntent(Context context) {

        Intent intent = new Intent(context, UserEditActivity.class);

        return intent;
    }

    private Validator validator;

    private UserEditPresenter presenter;

    @Bind(R.id.spinner)
    Spinner spinner;

    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etName)
    EditText etName;

    @Bind(R.id.etNiki)
    EditText etNiki;

    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etDistrict)
    EditText etDistrict;

    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etAddress)
    EditText etAddress;

    @Bind(R.id.etContact)
    EditText etContact;

    @Bind(R.id.btnCancel)
    Button btnCancel;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Filled by loadUserTypes. Item ids are compared with the cached userType both to preselect a
     * row and to decide whether to send userType.
     */
    private ArrayAdapter<UserTypeModel> userTypeAdapter;

    /**
     * The application's cached user info; loadDistricts writes a new district name back to the
     * application.
     */
    private UserModel userInfo;

    /**
     * Created on the first district pick, reused after that, and destroyed in onDestroy.
     */
    private DistrictPopupWindow districtPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);

        ButterKnife.bind(this);

        this.initTitleBar("修改个人信息");
        // TYPE_NULL keeps the keyboard off this field, so its text changes only through the popup
        // or loadDistricts.
        this.etDistrict.setInputType(InputType.TYPE_NULL);

        this.userInfo = this.application.getUserInfo();

        // Starts empty and is filled later by loadUserTypes.
        this.userTypeAdapter = new ArrayAdapter<UserTypeModel>(this,
                R.layout.spinner_style);

        this.spinner.setAdapter(userTypeAdapter);

        this.presenter = new UserEditPresenter(
                InstanceContainer.instance().editUserUseCase(),
                InstanceContainer.instance().getUserTypesUseCase(),
                InstanceContainer.instance().getUserUseCase(),
                InstanceContainer.instance().getHigherLevelDistrictUseCase());
        // Must come before initial and loadUserDistrict, since their results come back through
        // this view.
        this.presenter.setView(this);
        this.presenter.initial();

        // The district chain is fetched only when the cached name is null or empty; loadDistricts
        // then fills the field and caches the name.
        if (Validation.isNullOrEmpty(this.userInfo.district)) {
            this.presenter.loadUserDistrict();
        }

        this.initialView();

        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnItemSelected(R.id.spinner)
    void spinner_OnItemSelected(View view) {

        // Restyles the selected row's text: no padding, 14-unit size, left gravity. The null check
        // skips styling when no view is passed.
        TextView tv = (TextView) view;

        if (tv != null) {

            tv.setPadding(0, 0, 0, 0);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.table_content));
            tv.setGravity(Gravity.LEFT);
            tv.setBackground(getResources().getDrawable(R.drawable.background_no_border_1));
        }
    }

    @Override
    public void onBackPressed() {

        // Every exit, including cancel, returns RESULT_OK, so the caller cannot tell saving from
        // cancelling by result code.
        this.setResult(RESULT_OK);

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        if (this.districtPopupWindow != null) {

            this.districtPopupWindow.destroy();
        }

        super.onDestroy();
    }

    private void initialView() {

        this.etName.setText(this.userInfo.userName);
        this.etNiki.setText(this.userInfo.niki);
        this.etAddress.setText(this.userInfo.address);
        this.etContact.setText(this.userInfo.email);

        // An empty cached district leaves the field blank for loadDistricts to fill.
        if (Validation.isNotNullOrEmpty(this.userInfo.district)) {

            this.etDistrict.setText(this.userInfo.district);
        }
    }

    @OnClick(R.id.etDistrict)
    void pickDistrict() {

        this.showDistrictPopupWindow(etDistrict);
    }

    @OnClick(R.id.btnSubmit)
    void edit() {

        // Both buttons are disabled before validating; onValidationFailed or failed enables them
        // again.
        this.setSubmitEnable(btnSubmit, false);
        this.btnCancel.setEnabled(false);

        this.validator.validate();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {

        this.onBackPressed();
    }

    @Override
    public EditUserRequest getEditUserRequest() {

        EditUserRequest item = new EditUserRequest();
        item.userId = this.userInfo.userId;

        // For example, if the cached userType is 2 and the selected item's id is 2, userType stays
        // unset; if the id is 3, 3 is sent.
        Integer userType = this.userTypeAdapter.getItem(spinner.getSelectedItemPosition()).getId();

        if (!userType.equals(this.userInfo.userType)) {

            item.userType = userType;
        }

        // The tag is set by the popup or by loadDistricts. A null tag leaves districtId unset, as
        // does a district equal to the cached districtId.
        DistrictModel model = (DistrictModel) etDistrict.getTag();

        if (model != null && model.districtId != this.userInfo.districtId) {

            item.districtId = model.districtId;
        }

        // The four text fields are always sent, trimmed, whether or not they changed.
        item.address = etAddress.getText().toString().trim();
        item.niki = etNiki.getText().toString().trim();
        item.userName = etName.getText().toString().trim();
        item.email = etContact.getText().toString().trim();

        return item;
    }

    @Override
    public GetHigherDistrictRequest getHigherDistrictRequest() {

        // Asks for the district chain above the cached districtId.
        return new GetHigherDistrictRequest(userInfo.districtId);
    }

    @Override
    public void loadDistricts(List<DistrictModel> values) {

        // The list must be non-empty. Its last entry becomes the selected district, and the names
        // are joined in list order with no separator; for example, A, B, C gives the text "ABC"
        // and tag C.
        this.etDistrict.setTag(values.get(values.size() - 1));

        StringBuilder builder = new StringBuilder();

        for (DistrictModel item : values) {

            builder.append(item.districtName);
        }

        String districtString = builder.toString();

        this.etDistrict.setText(districtString);

        // Caching the joined name means the next opening of this screen skips loadUserDistrict.
        this.userInfo.district = districtString;
        this.application.setUserInfo(this.userInfo);
    }

    @Override
    public void loadUserTypes(List<UserTypeModel> values) {

        // Items are appended to whatever the adapter already holds.
        for (UserTypeModel item : values) {

            this.userTypeAdapter.add(item);
        }

        this.userTypeAdapter.notifyDataSetChanged();

        // Selects the first item whose id matches the cached userType; if none match, the spinner
        // keeps its default row.
        for (int i = 0; i < userTypeAdapter.getCount(); i++) {

            UserTypeModel userType = this.userTypeAdapter.getItem(i);

            if (userType.getId() == this.userInfo.userType) {

                this.spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void success() {

        // 退出
        this.onBackPressed();
        finish();
    }

    @Override
    public void failed() {

        // Restores the buttons that edit disabled so the user can resubmit.
        this.setSubmitEnable(btnSubmit, true);
        this.btnCancel.setEnabled(true);
    }

    @Override
    public void showError(String message) {
        this.showToast(message);
    }

    @Override
    public void showInfo(String message) {
        this.showToast(message);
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
    public void onValidationSucceeded() {

        // The buttons stay disabled until the presenter calls success or failed.
        this.presenter.edit();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            ((EditText) error.getView()).setError(message);
        }

        // Both buttons are re-enabled here, because edit disabled them before validating.
        this.setSubmitEnable(this.btnSubmit, true);
        this.btnCancel.setEnabled(true);
    }

    protected void showDistrictPopupWindow(final EditText editText) {

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 40% while the popup is open; the dismiss listener sets it back to
        // full.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        if (this.districtPopupWindow == null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;


            // The popup spans the full width and half the screen height; for example, a
            // 1920-pixel-high display gives a 960-pixel popup.
            this.districtPopupWindow = new DistrictPopupWindow(this.getContext(), ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5));
            this.districtPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }

            });
        }

        // The listener is replaced on every call so it writes to the EditText passed this time; a
        // null selection leaves the field unchanged.
        this.districtPopupWindow.setOnSelectedListener(new DistrictPopupWindow.OnSelectedListener() {

            @Override
            public void select(DistrictModel district) {

                if (district != null) {

                    editText.setText(district.districtName);
                    editText.setTag(district);
                }
            }
        });

        this.districtPopupWindow.update();

        // Shown at the bottom center of viewContainer, with no offset.
        this.districtPopupWindow.showAtLocation(
                (View) this.findViewById(R.id.viewContainer), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
