/*
 * Builds a truck registration or update request from a form and sends it. onCreate fills the
 * body-type spinner and, in edit mode, prefills the form from the intent model. It then creates
 * the presenter and attaches the phone and purchase-date rules. Submitting checks the plate
 * number, runs validation, disables the button and hands a TruckRegisterCondition to the
 * presenter, whose callbacks show a message and then navigate, close or re-enable the button. The
 * address field opens a district popup, and the chosen district is kept as the field's tag until
 * the request is built.
 */
package com.sytera.wow.ui.activity.truck;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.common.info.TruckOrganizationDetail;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.request.org.detail.TruckRegisterCondition;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.bean.validationrule.ShortDateValidateRule;
import com.sytera.wow.ui.bean.validationrule.TelValidateRule;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.DistrictPopupWindow;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.view.org.OrganizationManageView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import rx.subjects.BehaviorSubject;

/**
 * Registers a new truck when started without an OrganizationDetailModel extra, and edits that
 * model otherwise. It serves as the presenter's view and as the validator's callback. Validation
 * results are published on subject, and submit reads the latest one.
 */
public class TruckRegisterActivity extends BaseActivity implements OrganizationManageView, Validator.ValidationListener {

    /**
     * Intent extra key under which getCallingIntent stores the model and onCreate reads it back.
     */
    private static final String PARAM_TYPE = "param_type";

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.edt_name)
    EditText edtName;

    @Bind(R.id.edt_phone)
    EditText edtPhone;

    @Bind(R.id.edt_address)
    EditText edtAddress;

    @Bind(R.id.edt_addressDetail)
    EditText edtAddressDetail;

    @Bind(R.id.tvAmount)
    TextView tvAmount;

    @Bind(R.id.edt_plateNum)
    EditText edtPlateNum;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.edt_weight)
    EditText edtWeight;

    @Bind(R.id.tv_unit)
    TextView tvUnit;

    @Bind(R.id.spn_weightType)
    Spinner spnWeightType;

    /**
     * Holds the three body-type labels. The selected label is sent as detail.model, and in edit
     * mode the stored model string is looked up here by equality, so labels and stored values must
     * match exactly.
     */
    ArrayAdapter typeAdapter;

    @Bind(R.id.edt_buyDate)
    EditText edtBuyDate;

    @Bind(R.id.gvImages)
    NoScrollGridView gvImages;

    @Bind(R.id.content)
    LinearLayout content;

    @Bind(R.id.progressContainer)
    LinearLayout listProgress;

    @Bind(R.id.loadingView)
    FrameLayout loadingView;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    @Bind(R.id.viewContainer)
    RelativeLayout viewContainer;

    /**
     * Created on the first call to showDistrictPopupWindow and reused after that, so its dismiss
     * listener is set only once.
     */
    private DistrictPopupWindow districtPopupWindow;

    private OrganizationPresenter presenter;

    /**
     * Null means register mode. Otherwise the screen is in edit mode, and Update takes the truck's
     * id and companyId from this model.
     */
    private OrganizationDetailModel model;

    /**
     * Holds the latest validation result. A BehaviorSubject's getValue returns null until the
     * first onNext, so submit depends on validate() having published a result.
     */
    BehaviorSubject<ValidationResult> subject = BehaviorSubject.create();
    protected Validator validator;

    /**
     * Passing null leaves no model in the extra, so onCreate opens in register mode. A non-null
     * model is stored as a Serializable and read back as a deserialized object, not the caller's
     * instance.
     */
    public static Intent getCallingIntent(Context context, OrganizationDetailModel organizationDetailModel) {
        Intent intent = new Intent(context, TruckRegisterActivity.class);
        intent.putExtra(PARAM_TYPE, organizationDetailModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and pans the window rather than resizing
        // it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_truck_register_main);
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);

        typeAdapter = new ArrayAdapter(this, R.layout.spinner_style);
        typeAdapter.add("箱式");
        typeAdapter.add("敞式");
        typeAdapter.add("平板");
        spnWeightType.setAdapter(typeAdapter);

        // TYPE_NULL stops the soft keyboard from opening on the address field, so a tap only opens
        // the district picker.
        edtAddress.setInputType(InputType.TYPE_NULL);

        model = (OrganizationDetailModel) getIntent().getSerializableExtra(PARAM_TYPE);
        if (model == null) {
            initTitleBar("车辆注册");
            btnSubmit.setText("注 册");
        } else {
            // The plate number is sent as org_name and is locked in edit mode, so an edit cannot
            // rename the truck.
            edtPlateNum.setEnabled(false);
            edtPlateNum.setText(model.name);
            edtAddress.setText(model.zoneStr);
            // The tag is rebuilt from the model so that submitting without choosing a new district
            // resends the existing zone id.
            DistrictModel districtModel = new DistrictModel(model.zoneId, model.zoneStr);
            edtAddress.setTag(districtModel);
            edtName.setText(model.manager);
            edtPhone.setText(model.tel);
            edtAddressDetail.setText(model.addressEx);
            if (model.detail != null) {
                edtBuyDate.setText(model.detail.purchase_date);
                // Double.toString shows whole numbers with a decimal, for example 10 becomes
                // "10.0" and 12.5 stays "12.5"; both parse back on submit.
                edtWeight.setText(Double.toString(model.detail.capacity));
                spnWeightType.setSelection(typeAdapter.getPosition(model.detail.model));
            }

            initTitleBar("编辑车辆信息");
            btnSubmit.setText("保 存");
        }

        InstanceContainer ic = InstanceContainer.instance();
        presenter = new OrganizationPresenter(ic.getOrganizationListUseCase(), ic.getOrganizationDetailUseCase(), ic.registOrganizationUseCase(), ic.updateOrganizationUseCase(), ic.removeOrganizationUseCase());
        presenter.setView(null, this);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Only the purchase date and phone carry rules, and pressing Enter in the phone field runs
        // the whole validator.
        addDateValidateRule(edtBuyDate);
        addTelValidateRule(edtPhone);
        validateAllWhenKeyEnter(edtPhone);
    }

    /**
     * Restyles the view of the selected item on every selection, overriding the spinner layout's
     * padding, size, colour and gravity. The view can be null, so it is checked first.
     */
    @OnItemSelected(R.id.spn_weightType)
    void spnWeightType_OnItemSelected(View source) {
        TextView spinnerView = (TextView) source;
        if (spinnerView != null) {
            spinnerView.setPadding(0, 0, 0, 0);
            spinnerView.setTextSize(13.5f);
            spinnerView.setTextColor(getResources().getColor(R.color.table_content));
            spinnerView.setGravity(Gravity.LEFT);
        }
    }

    @OnClick(R.id.edt_buyDate)
    void pickDate(View edt) {
        // This handler is bound only to the purchase-date field, so the clicked view is that
        // EditText.
        final EditText editText = (EditText) edt;
        showDateDialog(editText);
    }

    @OnClick(R.id.edt_address)
    void pickDistrict() {
        showDistrictPopupWindow(edtAddress);
    }

    /**
     * The picker always opens on today's date, not on the field's current value. Calendar months
     * start at zero, so month index 2 and day 5 give "-03-05" after the year, padded to two digits
     * by %02d.
     */
    protected void showDateDialog(final EditText editText) {
        Calendar date = Calendar.getInstance();
        DatePickerDialog datePickerDlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                editText.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        datePickerDlg.show();
    }

    protected void showDistrictPopupWindow(final EditText editText) {
        // Dims the whole window to 40% while the popup is shown; the dismiss listener below
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        if (districtPopupWindow == null) {
            // 获取屏幕高度
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int screenHeight = outMetrics.heightPixels;

            // 创建一个PopupWindow
            districtPopupWindow = new DistrictPopupWindow(getContext(), WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5));
            final Activity activity = this;
            districtPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });
        }
        // Set again on every call so the choice is written into the EditText passed to this call.
        // A null district leaves the text and tag unchanged.
        districtPopupWindow.setOnSelectedListener(new DistrictPopupWindow.OnSelectedListener() {
                                                      @Override
                                                      public void select(DistrictModel district) {
                                                          if (district != null) {
                                                              editText.setText(district.districtName);
                                                              editText.setTag(district);
                                                          }
                                                      }
                                                  }
        );
        districtPopupWindow.update();
        // Anchors the popup to the bottom centre of the root container.
        districtPopupWindow.showAtLocation((View) findViewById(R.id.viewContainer),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An empty or blank plate number stops submission before validation runs, so a field error may
     * be hidden until the plate is filled in. A NumberFormatException comes from parsing the
     * weight, for example "12.3.4", and re-enables the button.
     */
    @OnClick(R.id.btnSubmit)
    void btnSubmit_click() {
        if (edtPlateNum.getText().toString().trim().length() <= 0) {
            showInfo("请输入车牌号！");
        } else {
            validator.validate();
            if (!subject.getValue().isValid()) {
                return;
            }
            try {
                // The button stays disabled until RegisterOrganization, showError or a parse
                // failure re-enables it.
                setSubmitEnable(btnSubmit, false);
                if (model == null) {
                    RegisterTruck();
                } else {
                    Update();
                }
            } catch (ParseException e) {
                showInfo(e.getMessage());
                setSubmitEnable(btnSubmit, true);
            } catch (NumberFormatException e) {
                showInfo(e.getMessage());
                setSubmitEnable(btnSubmit, true);
            }
        }
    }

    /**
     * Request type 4 is used for registration. Optional fields are set only when non-empty, so
     * blank ones keep TruckRegisterCondition's defaults. The name's length is checked before
     * trimming, so a name of "  " is sent as "", while the phone is sent untrimmed.
     */
    private void RegisterTruck() throws ParseException {
        TruckRegisterCondition condition = new TruckRegisterCondition();
        condition.org_type = 4;
        condition.org_name = edtPlateNum.getText().toString().trim();
        if (edtName.getText().length() > 0) {
            condition.ctr_name = edtName.getText().toString().trim();
        }
        if (edtPhone.getText().length() > 0) {
            condition.ctr_tel = edtPhone.getText().toString();
        }
        // 地址
        if (edtAddress.getTag() != null) {
            // The tag is a DistrictModel, whether set from the popup or from the edit model.
            DistrictModel districtModel = (DistrictModel) edtAddress.getTag();
            if (districtModel != null) {
                condition.zone = districtModel.districtId;
            }
        }
        if (edtAddressDetail.getText().toString().length() > 0) {
            condition.address = edtAddressDetail.getText().toString();
        }
        TruckOrganizationDetail detail = new TruckOrganizationDetail();
        if (edtWeight.getText().toString().length() > 0) {
            // Throws NumberFormatException for text that is not a number, which btnSubmit_click
            // catches.
            detail.capacity = Double.parseDouble(edtWeight.getText().toString());
        }
        if (spnWeightType.getSelectedItem() != null) {
            detail.model = spnWeightType.getSelectedItem().toString();
        }
        if (edtBuyDate.getText().toString().length() > 0) {
            detail.purchase_date = edtBuyDate.getText().toString();
        }
        condition.detail = detail;
        presenter.registerOrganization(condition);
    }

    /**
     * Sends the same fields as RegisterTruck, but with request type -1 and with the truck id and
     * company id taken from the edit model. The detail is built fresh, so clearing the weight
     * sends TruckOrganizationDetail's default capacity rather than the old value.
     */
    private void Update() throws ParseException {
        TruckRegisterCondition condition = new TruckRegisterCondition();
        condition.org_type = -1;
        condition.org_guid = model.id;
        condition.super_guid = model.companyId;
        condition.org_name = edtPlateNum.getText().toString().trim();
        if (edtName.getText().length() > 0) {
            condition.ctr_name = edtName.getText().toString().trim();
        }
        if (edtPhone.getText().length() > 0) {
            condition.ctr_tel = edtPhone.getText().toString();
        }
        // 地址
        if (edtAddress.getTag() != null) {
            DistrictModel districtModel = (DistrictModel) edtAddress.getTag();
            if (districtModel != null) {
                condition.zone = districtModel.districtId;
            }
        }
        if (edtAddressDetail.getText().toString().length() > 0) {
            condition.address = edtAddressDetail.getText().toString();
        }
        TruckOrganizationDetail detail = new TruckOrganizationDetail();
        if (edtWeight.getText().toString().length() > 0) {
            detail.capacity = Double.parseDouble(edtWeight.getText().toString());
        }
        if (spnWeightType.getSelectedItem() != null) {
            detail.model = spnWeightType.getSelectedItem().toString();
        }
        if (edtBuyDate.getText().toString().length() > 0) {
            detail.purchase_date = edtBuyDate.getText().toString();
        }
        condition.detail = detail;
        presenter.updateOrganization(condition);
    }

    @Override
    public void loadOrganizationDetail(OrganizationDetailModel organizationDetailModel) {

    }

    @Override
    public GetOrganizationDetailRequest getDetailRequest() {
        return null;
    }

    /**
     * Re-enables the button and opens the truck main screen. This activity does not finish itself
     * here.
     */
    @Override
    public void RegisterOrganization(RegisterOrganizationCondition condition) {
        setSubmitEnable(btnSubmit, true);
        showInfo("车辆注册成功！");
        // 跳转到车辆主界面
        getNavigator().navigateToTruckMain(this);
    }

    /**
     * Every back press, including a plain one, returns RESULT_OK, so the caller cannot tell a save
     * from a cancel by the result code.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    /**
     * Does not re-enable the button, because onBackPressed closes the screen.
     */
    @Override
    public void updateOrganization(RegisterOrganizationCondition condition) {
        showInfo("车辆信息保存成功！");
        onBackPressed();
    }

    @Override
    public void removeOrganization(RemoveOrganizationCondition condition) {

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

    /**
     * Re-enables submit so the user can retry after a failed request.
     */
    @Override
    public void showError(String message) {
        setSubmitEnable(btnSubmit, true);
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    /**
     * Returns the application context, which the district popup and the validation messages use.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void onValidationSucceeded() {
        // Publishes a new result so that the btnSubmit_click that triggered validation can read
        // it.
        subject.onNext(new ValidationResult());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        boolean filledInvalid = false;
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());
            ((EditText) error.getView()).setError(message);
            // For example, an empty phone with a rule error and a purchase date of "abc": both
            // fields show errors, but only the filled date sets this flag, so the result is
            // invalid. If both fields are empty, the result is valid even though their errors are
            // shown.
            filledInvalid |= ((EditText) error.getView()).length() > 0;
        }
        // Phone and purchase date may be left blank, so only a filled field that fails its rule
        // marks failure, with an empty message; the per-field errors are already shown above.
        subject.onNext(new ValidationResult(!filledInvalid, ""));
    }

    protected void addDateValidateRule(EditText editText) {
        validator.put(editText, new ShortDateValidateRule());
    }

    protected void addTelValidateRule(EditText editText) {
        validator.put(editText, new TelValidateRule());
    }

    /**
     * Validation runs only on the key-up of Enter, so one press validates once. Returning false
     * lets the EditText still handle the key itself.
     */
    protected void validateAllWhenKeyEnter(EditText editText) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    validator.validate();
                }
                return false;
            }
        });
    }
}
