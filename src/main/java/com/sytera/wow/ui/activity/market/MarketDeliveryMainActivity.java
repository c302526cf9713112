/*
 * Runs the cold-storage arrival screen, where incoming transport bills are reviewed, their amounts
 * adjusted and their arrival submitted. Two radio buttons choose how bills are found, by cold
 * storage then bill number or by vehicle plate, and two tab buttons choose between the delivery
 * contents and the forwarding records; setState rebuilds panels and the list adapter from those
 * two choices. User actions call DeliveryPresenter or ForwardingPresenter, which read query
 * conditions back through the get...Condition methods and deliver results to the load...
 * callbacks. Amounts edited in the dialog return through handle, which writes them into the loaded
 * bill data so submission sends them. Submitting a plate's bills chains one request per bill
 * through the addDeliveryNote result callback.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveForwardingNoteCondition;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.DeliverColdStorageModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.domain.model.response.market.PlateInfoModel;
import com.sytera.wow.domain.model.response.market.TransportingBillByPlateModel;
import com.sytera.wow.domain.model.response.market.TransportingBillDetailModel;
import com.sytera.wow.domain.model.response.market.TransportingBillModel;
import com.sytera.wow.presenter.DeliveryPresenter;
import com.sytera.wow.presenter.ForwardingPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseFragmentActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.DeliveryView;
import com.sytera.wow.view.market.ForwardingView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Acts as the view for both presenters and as the positive-button listener of the amount dialog,
 * whose edits arrive in handle.
 */
public class MarketDeliveryMainActivity extends BaseFragmentActivity implements DeliveryView,
        ForwardingView, EditDeliveryAmountDialogFragment.OnPositiveListener {

    @Bind(R.id.tv_viewHistory)
    TextView tvViewHistory;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.rbtn_billsNum)
    RadioButton rbtnBillsNum;
    @Bind(R.id.rbtn_plateNum)
    RadioButton rbtnPlateNum;
    @Bind(R.id.spn_delivery_coldStorage)
    Spinner spnDeliveryColdStorage;
    @Bind(R.id.llyt_coldStorage)
    LinearLayout llytColdStorage;
    @Bind(R.id.spn_delivery_billsNum)
    Spinner spnDeliveryBillsNum;
    @Bind(R.id.llyt_billsNum)
    LinearLayout llytBillsNum;
    @Bind(R.id.spn_plateNum)
    Spinner spnPlateNum;
    @Bind(R.id.llyt_plateNum)
    LinearLayout llytPlateNum;
    @Bind(R.id.btn_delivery_note)
    Button btnDeliveryNote;
    @Bind(R.id.btn_forwarding_note)
    Button btnForwardingNote;
    @Bind(R.id.llyt_header)
    LinearLayout llytHeader;
    @Bind(R.id.llyt_delivery_header)
    LinearLayout llytDeliveryHeader;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.tv_plate)
    TextView tvPlate;
    @Bind(R.id.tv_sumInfo)
    TextView tvSumInfo;
    @Bind(R.id.llyt_sumInfo)
    LinearLayout llytSumInfo;
    @Bind(R.id.edt_date)
    EditText edtDate;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_delivery_ok)
    Button btnDeliveryOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;


    /**
     * Loads cold storages, bills, bill details, plates and plate bills and submits arrivals; its
     * results come back through the DeliveryView callbacks below.
     */
    private DeliveryPresenter presenter;
    private ForwardingPresenter forwardingPresenter;
    /**
     * Created once in initializeViews and reused; each count click hands it a fresh entry before
     * showing it.
     */
    private EditDeliveryAmountDialogFragment dialogFragment;
    private ForwardingAdapter forwardingAdapter;
    private DeliveryVegetableDataAdapter deliveryVegetableDataAdapter;
    private TransportingAdapter transportingAdapter;
    /**
     * Detail of the bill last loaded in bill-number mode; submission in that mode reads its ids,
     * date and vegdata, and handle stores edited amounts into it.
     */
    private TransportingBillDetailModel detailModel;
    /**
     * Bills loaded for the selected plate, in list order; they are submitted one by one, and
     * handle writes edited amounts back into them by row index.
     */
    private List<TransportingBillByPlateModel> transportingBillByPlateModels;
    private  List<ForwardingInfoModel> forwardingInfoModels;

    /**
     * Index of the next plate bill to submit and also the number of finished requests;
     * successCount counts the requests reported as successful. Both reset before each batch and
     * after a returning screen.
     */
    private int finishCount = 0;
    private int successCount = 0;

    /**
     * Request code for the finish screen; onActivityResult also compares result codes with it, and
     * at 1 it differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    private static final int FINISH_DELIVERY = 1;
    private static final int VIEW_HISTORY = 2;
    private static final int EDIT_FORWARDING_NOTE = 3;
    /**
     * True while the forwarding tab is active; it decides which adapter setState installs, which
     * request each selection sends, and whether arriving results are shown or only stored.
     */
    private boolean isQueryForwardingNote = false;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MarketDeliveryMainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_delivery_main);
        // Binding must come first because initialize already reads the bill spinner and confirm
        // button fields.
        ButterKnife.bind(this);
        initialize();
        // Adapters must exist before initializeViews, since setState there clears and installs
        // them.
        initView();
        initializeViews();
        // Only the first tap in any five-second window counts, and only while the button is
        // enabled, so repeated taps start a single submission.
        RxView.clicks(btnDeliveryOk).
                throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (btnDeliveryOk.isEnabled()){
                    btnDeliveryOK_OnItemClick();
                }
            }
        });
    }

    @Override
    protected void initializeViews() {
        setTitle("冷库到货");
        // One dialog instance serves every amount edit on this screen.
        dialogFragment = EditDeliveryAmountDialogFragment.create();
        transportingBillByPlateModels = new ArrayList<>();
        // The operator line is filled only for a logged-in user with a non-empty name; otherwise
        // the layout's own text stays.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null
                && WowApplication.getUserInfo().userName.length() > 0){
            tvOperator.setText("操  作  员："+WowApplication.getUserInfo().userName);
        }
        tvViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with VIEW_HISTORY; an OK result from it resets and reloads this screen in
                // onActivityResult.
                getNavigator().navigateToDeliveryHistory(MarketDeliveryMainActivity.this,VIEW_HISTORY);
            }
        });
        // Defaults to today's date; TYPE_NULL keeps the soft keyboard away, so the date changes
        // only through the picker opened on click.
        edtDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog((EditText) v);
            }
        });
        // Applies the panels and adapter for the initial mode and tab.
        setState();
    }


    /**
     * The picker opens on the current date, not the field's value. The chosen date is written
     * year-month-day with the zero-based month raised by one and both parts zero padded, so
     * monthOfYear 2 and day 5 end in -03-05. Submission later joins this text with the current
     * clock time and parses it as the arrival time.
     */
    protected void showDateDialog(final EditText editText) {

        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                editText.setText(String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth));

            }
        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Builds both presenters from the shared use-case container and attaches this activity as
     * their view before the first request, so the cold storage list can be delivered back here.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        this.presenter = new DeliveryPresenter(instance.getColdStorageResultUseCase(),
                instance.getTransportingResultUseCase(),
                instance.getTransportingDetailUseCase(),
                instance.getDeliveryResultUseCase(),
                instance.addDeliveryNoteUseCase(),
                instance.removeDeliveryNoteUseCase()
                ,instance.getPlateNumberResultUseCase(),
                instance.getTransportingDetailByPlateUseCase(),
                instance.updateSalesDateUseCase());
        this.presenter.setView(this,null);
        this.forwardingPresenter = new ForwardingPresenter(instance.getForwardingInfoListUseCase(),
                instance.getForwardingInfoListByPlateUseCase(),
                instance.removeForwardingNoteUseCase(),
                instance.updateForwardingNoteUseCase());
        this.forwardingPresenter.setView(this);

        this.presenter.getColdStorageResults();
        // The bill spinner and confirm button start disabled; loadTransportingBillList enables the
        // spinner once bills arrive and loadTransportingDetail enables the button once a bill has
        // lines.
        spnDeliveryBillsNum.setEnabled(false);
        this.btnDeliveryOk.setEnabled(false);
    }

    private void initView() {

        // All three list adapters start empty and are swapped into lvContent by setState as mode
        // and tab change.
        transportingAdapter = new TransportingAdapter(this,R.layout.content_market_transporting_item,
                new ArrayList<TransportingBillByPlateModel>());
        forwardingAdapter = new ForwardingAdapter(this,R.layout.content_market_forwarding_item,
                new ArrayList<ForwardingInfoModel>());
        deliveryVegetableDataAdapter = new DeliveryVegetableDataAdapter(this,R.layout.content_market_delivery_head,
                new ArrayList<VegetableItem>(),null);
    }

    /**
     * The radio buttons are kept exclusive by hand: the clicked one's state sets the other to the
     * opposite. Panels are then rebuilt and bill-number mode starts over from the cold storage
     * list.
     */
    @OnClick(R.id.rbtn_billsNum)
    void rbtnBillsNum_checkedChanged(){
        if (rbtnBillsNum.isChecked()){
            rbtnPlateNum.setChecked(false);
        }else {
            rbtnPlateNum.setChecked(true);
        }
        setState();
        this.presenter.getColdStorageResults();
    }

    /**
     * Mirror of the bill-number handler; plate mode starts over from the plate list.
     */
    @OnClick(R.id.rbtn_plateNum)
    void rbtnPlateNum_checkedChanged(){
        if (rbtnPlateNum.isChecked()){
            rbtnBillsNum.setChecked(false);
        }else {
            rbtnBillsNum.setChecked(true);
        }
        setState();
        this.presenter.getPlateNumResults();
    }

    /**
     * Four layouts follow from the mode and the tab. Plate mode hides the storage, bill and total
     * rows and lists either forwarding records under the header row or the plate's bills;
     * bill-number mode shows those rows and lists either forwarding records or the bill's
     * vegetable lines under the delivery header. The installed adapter is cleared each time, so no
     * rows from the previous layout remain until the next result arrives.
     */
    private void setState(){

        if (rbtnPlateNum.isChecked()){
            llytDeliveryHeader.setVisibility(View.GONE);
            llytPlateNum.setVisibility(View.VISIBLE);
            llytColdStorage.setVisibility(View.GONE);
            llytBillsNum.setVisibility(View.GONE);
            llytSumInfo.setVisibility(View.GONE);
            if (isQueryForwardingNote){
                llytHeader.setVisibility(View.VISIBLE);
                forwardingAdapter.clear();
                lvContent.setAdapter(forwardingAdapter);
            }else {
                llytHeader.setVisibility(View.GONE);
                transportingAdapter.clear();
                lvContent.setAdapter(transportingAdapter);
            }
        }else {
            llytPlateNum.setVisibility(View.GONE);
            llytColdStorage.setVisibility(View.VISIBLE);
            llytBillsNum.setVisibility(View.VISIBLE);
            llytSumInfo.setVisibility(View.VISIBLE);
            // Plate and total texts are blanked when entering bill-number mode; the next detail
            // load fills them again.
            tvPlate.setText("");
            tvSumInfo.setText("");
            if (isQueryForwardingNote){
                llytDeliveryHeader.setVisibility(View.GONE);
                tvPlate.setVisibility(View.GONE);
                forwardingAdapter.clear();
                lvContent.setAdapter(forwardingAdapter);
            }else {
                llytHeader.setVisibility(View.GONE);
                llytDeliveryHeader.setVisibility(View.VISIBLE);
                tvPlate.setVisibility(View.VISIBLE);
                deliveryVegetableDataAdapter.clear();
                lvContent.setAdapter(deliveryVegetableDataAdapter);
            }
        }
    }

    /**
     * Marks the delivery tab active by colour and flag, then reloads the contents only if the
     * current mode's spinner has a selection; with none the cleared list stays empty.
     */
    @OnClick(R.id.btn_delivery_note)
    void btnDeliveryNote_click(){
        btnDeliveryNote.setTextColor(getResources().getColor(R.color.maincolor));
        btnForwardingNote.setTextColor(Color.GRAY);
        isQueryForwardingNote = false;
        setState();
        if (rbtnBillsNum.isChecked()){
            TransportingBillModel model = (TransportingBillModel) spnDeliveryBillsNum.getSelectedItem();
            if (model != null){
                presenter.getTransportingDetail();
            }
        }else {
            PlateInfoModel model1 = (PlateInfoModel) spnPlateNum.getSelectedItem();
            if (model1 != null){
                presenter.getTransportingDetailByPlate();
            }
        }
    }

    /**
     * Same as the delivery tab, but loads forwarding records for the selected bill or plate.
     */
    @OnClick(R.id.btn_forwarding_note)
    void btnForwardingNote_click(){
        btnDeliveryNote.setTextColor(Color.GRAY);
        btnForwardingNote.setTextColor(getResources().getColor(R.color.maincolor));
        isQueryForwardingNote = true;
        setState();
        if (rbtnBillsNum.isChecked()){
            TransportingBillModel model = (TransportingBillModel) spnDeliveryBillsNum.getSelectedItem();
            if (model != null){
                forwardingPresenter.getForwardingInfoList();
            }
        }else {
            PlateInfoModel model1 = (PlateInfoModel) spnPlateNum.getSelectedItem();
            if (model1 != null){
                forwardingPresenter.getForwardingInfoListByPlate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // An edited forwarding record comes back here, and re-running the tab handler reloads
            // the list with the change.
            if (requestCode == EDIT_FORWARDING_NOTE) {
                btnForwardingNote_click();
            } else {
                // Any other OK result, for example from the history screen, discards everything
                // loaded: spinner contents, totals, plate text, plate bills and batch counters. It
                // then reloads the first list of the current mode.
                if (adapter_ColdStorage != null) {
                    adapter_ColdStorage.clear();
                }

                if (adapter_Transporting != null) {
                    adapter_Transporting.clear();
                }
                tvSumInfo.setText("共0.00" + WowApplication.getVegetbaleUnit() + " 合计￥0.00");
                tvPlate.setText("");
                if (adapter_plate != null) {
                    adapter_plate.clear();
                }
                transportingBillByPlateModels.clear();
                finishCount = 0;
                successCount = 0;
                setState();
                if (rbtnBillsNum.isChecked()) {
                    presenter.getColdStorageResults();
                } else {
                    presenter.getPlateNumResults();
                }
            }
        }else if (resultCode == FINISH_DELIVERY){
            // The finish screen's result code is passed on to this screen's caller before it
            // closes.
            setResult(FINISH_DELIVERY,null);
            finish();
            super.onBackPressed();
        }
    }

    @OnItemSelected(R.id.spn_delivery_coldStorage)
    void spnDeliveryColdStorage_OnItemSelected(View view) {
        // The spinner hands over the view it draws for the selected item, so it is restyled on
        // every selection; it can be null, hence the check. A selected storage then triggers
        // loading its bills.
        TextView v = (TextView) view;
        if(v != null) {
            v.setPadding(0,0,0,0);
            v.setTextSize(13.5f);
            v.setTextColor(getResources().getColor(R.color.table_content));
            v.setGravity(Gravity.LEFT);
        }
        DeliverColdStorageModel model = (DeliverColdStorageModel) spnDeliveryColdStorage.getSelectedItem();
        if (model != null){
            presenter.getTransportingBills();
        }
    }

    @OnItemSelected(R.id.spn_delivery_billsNum)
    void spnDeliveryBillsNum_OnItemSelected(View view) {
        TextView v = (TextView) view;
        if(v != null) {
            v.setPadding(0,0,0,0);
            v.setTextSize(13.5f);
            v.setTextColor(getResources().getColor(R.color.table_content));
            v.setGravity(Gravity.LEFT);
        }
        // A chosen bill reloads whichever tab is active for it.
        TransportingBillModel model = (TransportingBillModel) spnDeliveryBillsNum.getSelectedItem();
        if (model != null){
            if (isQueryForwardingNote){
                forwardingPresenter.getForwardingInfoList();
            }else {
                presenter.getTransportingDetail();
            }
        }
    }

    @OnItemSelected(R.id.spn_plateNum)
    void spnPlateNum_OnItemSelected(View view) {
        TextView v = (TextView) view;
        if(v != null) {
            v.setPadding(0,0,0,0);
            v.setTextSize(13.5f);
            v.setTextColor(getResources().getColor(R.color.table_content));
            v.setGravity(Gravity.LEFT);
        }
        // A chosen plate reloads whichever tab is active, using the by-plate requests.
        PlateInfoModel model = (PlateInfoModel) spnPlateNum.getSelectedItem();
        if (model != null){
            if (isQueryForwardingNote){
                forwardingPresenter.getForwardingInfoListByPlate();
            }
            else {
                presenter.getTransportingDetailByPlate();
            }

        }
    }

    /**
     * Bill-number mode locks both radio buttons and the button, then sends one request built from
     * detailModel with finalpay 0; the result callback unlocks them. Plate mode needs at least one
     * loaded bill, resets the counters and starts the chain at index 0.
     */
    void btnDeliveryOK_OnItemClick(){

        if (rbtnBillsNum.isChecked()){
            rbtnBillsNum.setEnabled(false);
            rbtnPlateNum.setEnabled(false);
            this.setSubmitEnable(btnDeliveryOk,false);
            AddDeliveryCondition condition = new AddDeliveryCondition();
            try {
                // Arrival time is the chosen date plus the current clock time; a parse failure is
                // ignored and recdate keeps its default.
                String date = edtDate.getText().toString();
                String time = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
                condition.recdate = DateUtil.parseDate(date + " " + time);
            } catch (ParseException e) {
            }
            condition.finalpay =  0;
            condition.lkyd_id = detailModel.lkyd_id;
            condition.lk_guid = detailModel.lk_guid;
            condition.lkyd_Date = detailModel.Date;
            condition.vegdata = detailModel.vegdata;
            presenter.addDeliveryNote(condition);
        }else {
            if (transportingBillByPlateModels.size() <= 0) {
                showInfo("请至少选择一个冷库运单！");
            } else {
                finishCount = 0;
                successCount = 0;
                this.setSubmitEnable(btnDeliveryOk,false);
                addDeliveryNote();
            }
        }
    }

    // Submits the bill at finishCount; the result callback moves on to the next one
    private void addDeliveryNote() {
        // finalpay comes from the bill's own TransFinalpay, unlike the single-bill path, which
        // sends 0; vegdata already carries any amounts edited through handle.
        TransportingBillByPlateModel billModel =transportingBillByPlateModels.get(finishCount);
        AddDeliveryCondition condition = new AddDeliveryCondition();
        condition.finalpay = billModel.TransFinalpay;
        condition.lkyd_id = billModel.lkyd_id;
        condition.lk_guid = billModel.lk_guid;
        condition.lkyd_Date = billModel.Date;
        condition.vegdata = billModel.vegdata;
        try {
            String date = edtDate.getText().toString();
            String time = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
            condition.recdate = DateUtil.parseDate(date + " " + time);
        } catch (ParseException e) {
        }
        presenter.addDeliveryNote(condition);
    }

    @Override
    public GetTransportingBillsCondition getTransportingResultQueryCondition() {
        // Supplies the bills query for the selected storage; with none selected it prompts the
        // user and returns null.
        DeliverColdStorageModel model = (DeliverColdStorageModel) spnDeliveryColdStorage.getSelectedItem();
        GetTransportingBillsCondition condition = null;
        if (model != null) {
            condition = new GetTransportingBillsCondition();
            condition.lk_guid = model.org_guid;
        } else {
            showInfo("请选择一个发货冷库！");
        }
        return condition;
    }

    @Override
    public GetTransportingDetailResultCondition getTransportingDetailResultQueryCondition() {
        // Identifies the selected bill by storage, bill id and date; with the spinner empty it
        // shows a message and returns null.
        TransportingBillModel model = (TransportingBillModel) spnDeliveryBillsNum.getSelectedItem();
        GetTransportingDetailResultCondition condition = null;
        if (model != null) {
            condition = new GetTransportingDetailResultCondition();
            condition.lk_guid = model.lk_guid;
            condition.lkyd_id = model.lkyd_id;
            condition.date = model.Date;
        } else {
            showInfo("没有运单信息！");
        }
        return condition;

    }

    @Override
    public GetForwardingInfoListRequest getForwardingInfoListRequest() {
        // Same bill key as the detail query but without the date.
        TransportingBillModel model = (TransportingBillModel) spnDeliveryBillsNum.getSelectedItem();
        GetForwardingInfoListRequest condition = null;
        if (model != null) {
            condition = new GetForwardingInfoListRequest();
            condition.lk_guid = model.lk_guid;
            condition.lkyd_id = model.lkyd_id;
        } else {
            showInfo("没有运单信息！");
        }
        return condition;
    }

    @Override
    public GetTransportingDetailByPlateCondition getTransportingDetailByPlateCondition() {
        // Unlike the other builders, returns null with no message when no plate is selected.
        PlateInfoModel model = (PlateInfoModel) spnPlateNum.getSelectedItem();
        GetTransportingDetailByPlateCondition condition = null;
        if (model != null) {
            condition = new GetTransportingDetailByPlateCondition();
            condition.plate = model.plate;
        }
        return condition;
    }

    /**
     * Replaced on every plate load and cleared by the reset in onActivityResult.
     */
    ArrayAdapter<PlateInfoModel> adapter_plate;

    @Override
    public void loadPlateInfoList(List<PlateInfoModel> models) {
        // Entries without a plate are dropped before display. A null or empty result leaves the
        // previous adapter in place, and any exception while filling is caught and ignored.
        if (models != null && models.size() > 0) {
            try {
                List<PlateInfoModel> modelList = new ArrayList<>();
                for (PlateInfoModel model : models){
                    if (model.plate != null && model.plate.length() > 0){
                        modelList.add(model);
                    }
                }
                adapter_plate = new ArrayAdapter<>(this, R.layout.spinner_style);
                adapter_plate.addAll(modelList);
                spnPlateNum.setAdapter(adapter_plate);
                llytSumInfo.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        }
    }

    ArrayAdapter<DeliverColdStorageModel> adapter_ColdStorage;
    @Override
    public void loadColdStorageList(List<DeliverColdStorageModel> models) {
        if (models != null && models.size() > 0) {
            try {
                adapter_ColdStorage = new ArrayAdapter<>(this, R.layout.spinner_style);
                adapter_ColdStorage.addAll(models);
                spnDeliveryColdStorage.setAdapter(adapter_ColdStorage);
                llytSumInfo.setVisibility(View.GONE);
                // Exactly one storage, since the outer check rules out zero, also triggers a
                // direct bills request.
                if(models.size() <= 1) {
                    presenter.getTransportingBills();
                }

            } catch (Exception ex) {
            }
        }

    }

    ArrayAdapter<TransportingBillModel> adapter_Transporting;

    @Override
    public void loadTransportingBillList(List<TransportingBillModel> models) {
        // The adapter is kept and cleared rather than recreated, so an empty result also empties a
        // spinner already showing it. Bills enable the spinner, but an empty result does not
        // disable it again.
        if (adapter_Transporting != null) {
            adapter_Transporting.clear();
        } else {
            adapter_Transporting = new ArrayAdapter<>(this, R.layout.spinner_style);
        }
        if (models != null && models.size() > 0) {
            llytSumInfo.setVisibility(View.VISIBLE);
            adapter_Transporting.addAll(models);
            spnDeliveryBillsNum.setAdapter(adapter_Transporting);
            spnDeliveryBillsNum.setEnabled(true);

        }
    }

    @Override
    public void loadTransportingDetail(TransportingBillDetailModel model) {
        // detailModel is stored even on the forwarding tab so a later submit can use it. The
        // confirm button is enabled only when the bill has vegetable lines. Totals are summed over
        // those lines; amounts 3 and 2.5 with costs 30 and 20 give 5.5 and 50, formatted into
        // text_sumInfo with the unit.
        detailModel = model;
        if (!isQueryForwardingNote) {
            deliveryVegetableDataAdapter.clear();
            if (model != null && model.vegdata.size() > 0) {
                deliveryVegetableDataAdapter.addItems(detailModel.vegdata);
                double sumAmount = 0;
                double sumcost = 0;
                for (VegetableItem vegetableItem : detailModel.vegdata) {
                    sumAmount += vegetableItem.amount;
                    sumcost += vegetableItem.totalcost;
                }
                tvSumInfo.setText(String.format(getResources().getString(R.string.text_sumInfo),
                        sumAmount, WowApplication.getVegetbaleUnit(), sumcost));
                tvPlate.setText(model.PlateNumber);
                this.btnDeliveryOk.setEnabled(true);
            } else {
                this.btnDeliveryOk.setEnabled(false);
                showInfo("没有查询到运单列表！");
            }
        }
    }

    @Override
    public void loadTransportingDetailByPlate(List<TransportingBillByPlateModel> models) {
        // Stored whatever the tab, because submission and handle rely on it; it is shown only on
        // the delivery tab.
        transportingBillByPlateModels = models;
        if (!isQueryForwardingNote) {
            transportingAdapter.clear();
            if (models != null) {
                transportingAdapter.addItems(models);
            }
        }
    }

    @Override
    public void loadForwardingInfoList(List<ForwardingInfoModel> models) {
        // Totals are computed only on the forwarding tab. Amounts 2 and 3 with unit prices 10 and
        // 4.5 and freight 1.25 each give 5.00 boxes, cost 33.5 and freight 6.25; Math.rint rounds
        // halves to even, so the text shows 5.00, 34 and 6.
        forwardingInfoModels = models;
        if (isQueryForwardingNote){
            forwardingAdapter.clear();
            if (models != null){
                double sumAmount = 0;
                double sumcost = 0;
                double sumFreight = 0;
                for (ForwardingInfoModel model:models){
                    sumAmount+=model.amount;
                    sumcost+=model.amount*model.unitprice;
                    sumFreight+=model.amount*model.logiprice;
                }
                tvSumInfo.setText(String.format("%1$.2f箱（总价￥%2$.0f 总运费￥%3$.0f）", sumAmount,
                        Math.rint(sumcost), Math.rint(sumFreight)));
                forwardingAdapter.addItems(models);
            }
        }

    }

    @Override
    public void addDeliveryNote(boolean result,AddDeliveryCondition condition) {
        // In bill-number mode one result ends the submission: controls unlock, and on success the
        // finish screen opens with the operator and arrival time.
        if (rbtnBillsNum.isChecked()){
            this.rbtnBillsNum.setEnabled(true);
            this.rbtnPlateNum.setEnabled(true);
            this.setSubmitEnable(btnDeliveryOk,true);
            if (result){
                String[] infos = new String[4];
                infos[0] = "冷库到货";
                infos[1] = "冷库到货处理成功！";
                infos[2] = WowApplication.getUserInfo().userName;
                infos[3] = CommonUtils.formatDisplayTime2(getContext(),condition.recdate);
                getNavigator().navigateToFinish(this,FINISH_DELIVERY,infos,false);
            }
        }else {
            // finishCount counts this result and also becomes the next index, so a failed bill
            // does not stop the chain. With three bills and the second failing, the chain ends at
            // finishCount 3 with successCount 2, and the finish screen reports 2. If none
            // succeeded, controls unlock and the screen stays.
            finishCount++;
            if (result){
                successCount++;
            }
            if (finishCount >= transportingBillByPlateModels.size()){
                this.rbtnBillsNum.setEnabled(true);
                this.rbtnPlateNum.setEnabled(true);
                this.setSubmitEnable(btnDeliveryOk,true);
                if (successCount > 0){
                    String[] infos = new String[4];
                    infos[0] = "冷库到货";
                    infos[1] = "冷库到货处理完成，成功"+successCount+"条！";
                    infos[2] = WowApplication.getUserInfo().userName;
                    infos[3] = CommonUtils.formatDisplayTime2(getContext(),condition.recdate);
                    getNavigator().navigateToFinish(this,FINISH_DELIVERY,infos,false);
                }
            }else {
                addDeliveryNote();
            }
        }
    }

    @Override
    public void removeForwardingNote(int deletedAdapterIndex) {
        // Drops the row at the index that was sent along with the delete request.
        forwardingAdapter.removeItem(deletedAdapterIndex);
    }

    @Override
    public void updateForwardingNote(boolean result) {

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
        // The application context is returned; here it formats the arrival time passed to the
        // finish screen.
        return this.getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Receives an amount confirmed in the dialog. A null holder means the top-level list of a
     * single bill; otherwise holder is the plate bill row whose nested list holds the line and
     * parentposition is that bill's row. The new amount is written into the line, the unit cost is
     * recomputed from the unchanged total cost, the totals are redrawn, and the lines are stored
     * back into detailModel or the plate bill so submission sends the edited amounts.
     */
    @Override
    public void handle(ViewHolder holder, int position,int parentposition, Double count,int actionType) {
        ListView listView = lvContent;
        if (holder != null){
            listView = (ListView) holder.getView(R.id.lv_transporting_content);
        }
        // Children of a ListView are only the visible rows, so the position is shifted by the
        // first visible one: position 7 with row 5 first visible is child 2. A row scrolled out of
        // view gives null and nothing is updated.
        int visiblePosition = position - listView.getFirstVisiblePosition();
        View view = listView.getChildAt(visiblePosition);
        if (view != null) {
            TextView tvamount = (TextView) view.findViewById(R.id.tv_count);
            TextView tvUnitPrice = (TextView) view.findViewById(R.id.tv_unitPrice);
            VegetableItem item = ((DeliveryVegetableDataAdapter) listView.getAdapter()).getItem(position);
            if (tvamount != null) {
                tvamount.setText(String.format("%1$.2f", count));
                item.amount = count;
            }
            if (tvUnitPrice != null){
                // Total cost stays fixed and unit cost follows the amount: total 120 with a new
                // amount of 8 gives 15.00.
                item.unitcost = item.totalcost/item.amount;
                tvUnitPrice.setText(String.format("￥%1$.2f", item.unitcost));
            }
            double sumAmount = 0;
            double sumcost = 0;
            List<VegetableItem> vegetableItemList =  ((DeliveryVegetableDataAdapter) listView.getAdapter()).getData();
            for (VegetableItem items:vegetableItemList){
                sumAmount += items.amount;
                sumcost += items.totalcost;
            }
            if (holder != null){
                // The bill's total text lives in the parent row, which is found in lvContent the
                // same way as the line row.
                int parentvisiblePosition = parentposition - lvContent.getFirstVisiblePosition();
                View parentview = lvContent.getChildAt(parentvisiblePosition);
                if (parentview != null) {
                    TextView tvSumInfo = (TextView) parentview.findViewById(R.id.tv_sumInfo);
                    tvSumInfo.setText(String.format(getResources().getString(R.string.text_sumInfo),
                            sumAmount, WowApplication.getVegetbaleUnit(), sumcost));
                }
                transportingBillByPlateModels.get(parentposition).vegdata = vegetableItemList;
            }else {
                detailModel.vegdata = deliveryVegetableDataAdapter.getData();
                tvSumInfo.setText(String.format(getResources().getString(R.string.text_sumInfo),
                        sumAmount, WowApplication.getVegetbaleUnit(), sumcost));
            }
        }
    }

    class TransportingAdapter extends UniversalAdapter<TransportingBillByPlateModel> {

        public TransportingAdapter(Context context, int layoutId, List<TransportingBillByPlateModel> data) {
            super(context,layoutId,data);
        }

        @Override
        public void convert(ViewHolder holder, TransportingBillByPlateModel item) {
            // Each plate bill row shows its storage, bill number and summed totals, then nests its
            // vegetable lines.
            holder.setText(R.id.tv_coldStorage,"发货冷库:"+item.lk_name)
                    .setText(R.id.tv_billsNum,"单号:"+item.BillsNum);
            double sumAmount = 0;
            double sumcost = 0;
            for (VegetableItem items:item.vegdata){
                sumAmount += items.amount;
                sumcost += items.totalcost;
            }
            holder.setText(R.id.tv_sumInfo,
                    String.format(getResources().getString(R.string.text_sumInfo),
                    sumAmount, WowApplication.getVegetbaleUnit(), sumcost));
            ListView listView = ((ListView) holder.getView(R.id.lv_transporting_content));
            // The row's holder is passed as parent so count edits in the nested list can find
            // their bill row and its position.
            DeliveryVegetableDataAdapter adapter = new DeliveryVegetableDataAdapter(MarketDeliveryMainActivity.this,
                    R.layout.content_market_delivery_head,item.vegdata,holder);
            listView.setAdapter(adapter);
        }
    }


    class ForwardingAdapter extends UniversalAdapter<ForwardingInfoModel> {
        public ForwardingAdapter(Context context, int layoutId, List<ForwardingInfoModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final ForwardingInfoModel item) {
            // Records without a mobile number show a placeholder in place of the phone.
            String clientTel = "无";
            if (item.kehu_mobile != null && item.kehu_mobile.length() > 0){
                clientTel = item.kehu_mobile;
            }
            holder.setText(R.id.tv_clientInfo,String.format("%1$s(联系电话：%2$s)",item.kehu_name,clientTel))
                    .setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_count, String.format("%1$.2f", item.amount))
                    .setText(R.id.tv_unitPrice, String.format("￥%1$.2f", item.unitprice))
                    .setText(R.id.tv_freight,String.format("￥%1$.2f",item.logiprice));
            LinearLayout topLayout =  (LinearLayout) holder.getView(R.id.llyt_top);
            topLayout.setVisibility(View.VISIBLE);

            int itemBg = R.drawable.table_item_background;
            TextView vegetbaleName = (TextView) holder.getView(R.id.tv_vegetableName);
            vegetbaleName.setBackgroundResource(itemBg);
            vegetbaleName.setTextColor(getResources().getColor(R.color.gray));
            TextView unitPrice = (TextView) holder.getView(R.id.tv_unitPrice);
            unitPrice.setBackgroundResource(itemBg);
            unitPrice.setTextColor(getResources().getColor(R.color.gray));
            TextView count = (TextView) holder.getView(R.id.tv_count);
            count.setBackgroundResource(itemBg);
            count.setTextColor(getResources().getColor(R.color.gray));
            TextView tvFreight = (TextView) holder.getView(R.id.tv_freight);
            tvFreight.setBackgroundResource(itemBg);
            tvFreight.setTextColor(getResources().getColor(R.color.gray));
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            // The record is attached to the view as a tag at bind time, so a reused row view acts
            // on the item it currently shows.
            tvDelete.setTag(item);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ForwardingInfoModel model = (ForwardingInfoModel) v.getTag();
                    AlertDialog.Builder alert = new AlertDialog.Builder(MarketDeliveryMainActivity.this);
                    alert.setTitle("提示").setMessage("确定要删除选中的代运记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RemoveForwardingNoteCondition condition = new RemoveForwardingNoteCondition();
                            condition.recid = model.recid;
                            condition.recdate = model.recdate;
                            // The record's index in this adapter's data travels with the request,
                            // and removeForwardingNote then removes the row at that index.
                            forwardingPresenter.removeForwardingNote(condition,data.indexOf(model));

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            });
            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            tvEdit.setTag(item);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForwardingInfoModel model = (ForwardingInfoModel) v.getTag();
                    // Opened with EDIT_FORWARDING_NOTE; an OK result reloads the forwarding list
                    // through onActivityResult.
                    getNavigator().navigateToEditForwardingInfo(MarketDeliveryMainActivity.this,model,EDIT_FORWARDING_NOTE);
                }
            });

        }
    }

    class DeliveryVegetableDataAdapter extends UniversalAdapter<VegetableItem> {

        /**
         * Null for the single-bill list; otherwise the holder of the plate bill row that contains
         * this nested list.
         */
        private ViewHolder parentHodler;

        public DeliveryVegetableDataAdapter(Context context, int layoutId, List<VegetableItem> data,
                                            ViewHolder parent) {
            super(context,layoutId,data);
            this.parentHodler = parent;
        }

        @Override
        public void convert(final ViewHolder holder, final VegetableItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_unitPrice,
                            String.format(getResources().getString(R.string.value_money), item.unitcost))
                    .setText(R.id.tv_count,String.format(getResources().getString(R.string.value_amount), item.amount))
                    .setText(R.id.tv_totalPrice,String.format(getResources().getString(R.string.value_money), item.totalcost));

            int itemBg;
            // Rows alternate between two backgrounds by even or odd position.
            if (holder.getPosition() % 2 == 0) {
                itemBg = R.drawable.table_item_background;
            } else {
                itemBg = R.drawable.table_item_background_1;
            }
            TextView vegetbaleName = (TextView) holder.getView(R.id.tv_vegetableName);
            vegetbaleName.setBackgroundResource(itemBg);
            vegetbaleName.setTextColor(getResources().getColor(R.color.gray));
            TextView unitPrice = (TextView) holder.getView(R.id.tv_unitPrice);
            unitPrice.setBackgroundResource(itemBg);
            unitPrice.setTextColor(getResources().getColor(R.color.gray));
            TextView count = (TextView) holder.getView(R.id.tv_count);
            count.setBackgroundResource(itemBg);
            count.setTextColor(getResources().getColor(R.color.gray));
            TextView totalPrice = (TextView) holder.getView(R.id.tv_totalPrice);
            totalPrice.setBackgroundResource(itemBg);
            totalPrice.setTextColor(getResources().getColor(R.color.gray));
            count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 marks an edit on the single-bill list, which has no parent row.
                    int  position = -1;
                    if (parentHodler != null){
                        position = parentHodler.getPosition();
                    }
                    EditDeliveryAmountDialogFragment.Entry entry = new EditDeliveryAmountDialogFragment.Entry(parentHodler,item.vegname,
                            holder.getPosition(),position,item.unitcost,item.totalcost,item.amount);
                    // The entry records the line's position, its parent row and current values for
                    // the dialog; the confirmed amount returns through handle, and the edited row
                    // is marked checked in whichever list holds it.
                    dialogFragment.setEntry(entry);
                    dialogFragment.show(getSupportFragmentManager(), "edit");
                    if (parentHodler != null){
                        ListView lv =(ListView) parentHodler.getView(R.id.lv_transporting_content);
                        lv.setItemChecked(holder.getPosition(),true);
                    }else {
                        lvContent.setItemChecked(holder.getPosition(),true);
                    }

                }
            });
        }
    }
}
