/*
 * Shows the user's transport notes in a pull-to-refresh list, filtered by one of three states
 * (waiting, in transit, arrived) that three tab buttons choose. onCreate derives a query mode from
 * the user type, then initialize builds the presenters: outside driver mode the organization
 * presenter first loads the points of sale, and loadOrganizationList picks one and starts the list
 * load, while drivers load at once. The presenter calls getRequest for query parameters and load
 * with each page, which advances the paging cursor skip. Each change of state or point of sale
 * resets skip and clears the adapter before reloading.
 */
package com.sytera.wow.ui.activity.transporting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingListRequest;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.presenter.TransportingPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.org.OrganizationView;
import com.sytera.wow.view.transporting.TransportingMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 物流首页
 */
public class TransportingMainActivity extends PullToRefreshLoadListActivity<TransportingNoteModel, GetTransportingListRequest> implements TransportingMainView, OrganizationView {

    @Bind(R.id.btn_waitting)
    Button btnWaitting;

    @Bind(R.id.btn_transporting)
    Button btnTransporting;

    @Bind(R.id.btn_finished)
    Button btnFinished;

    @Bind(R.id.listView)
    PullToRefreshMultiStateListView multiStateListView;

    @Bind(R.id.tv_sales_name)
    TextView tvSalesName;

    @Bind(R.id.llyt_viewHistory)
    LinearLayout llytViewHistory;

    @Bind(R.id.topBar)
    NavigationView topBar;

    private OrganizationPresenter organizationPresenter;
    private TransportingPresenter presenter;
    private List<OrganizationLiteModel> models;
    /**
     * Request code for the driver detail screen; onActivityResult reloads only for this code
     * together with RESULT_OK.
     */
    private static int DETAIL_FOR_DRIVER = 1;

    //保存当前查询的状态，默认是「待出发」，取值范围：0-待出发，1-运输中，2-已到达
    private int state = 0;
    // 每次从数据库取出数据最后一条的id,用来定位下一次位置
    private int skip = 0;
    // 上次取了多少数据
    private int lastTake = 0;
    /**
     * Page size, sent as maxreturn in every list request.
     */
    private static final int TAKE_NUM = 20;

    //货主查询类型为 s(销售点)，司机查询类型为 sj(司机)，其他为 d
    private String qty_mode;

    /**
     * Builds an explicit intent for this activity with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TransportingMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporing_main);
        ButterKnife.bind(this);

        // Maps the user type to a query mode: 2 gives s, 4 gives sj, any other value gives d.
        if (WowApplication.getUserInfo() != null) {
            int userType = WowApplication.getUserInfo().userType;
            if (userType == 2) {
                qty_mode = "s";
            } else if (userType == 4) {
                qty_mode = "sj";
            } else {
                qty_mode = "d";
            }
        }

        // Drivers get a different title from every other user type.
        if (qty_mode.equals("sj")) {
            this.setTitle("我的运输");
        } else {
            this.setTitle("我的物流");
        }
        // Views are bound before initialize, because the presenter callbacks write to tvSalesName
        // and the list.
        initializeViews();
        initialize();
    }

    @OnClick(R.id.tv_sales_name)
    void ExchanageSalesName() {
        // Does nothing until loadOrganizationList has stored a non-empty list; names is filled in
        // the same order as models, so which indexes straight into models.
        if (models != null && models.size() > 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择一个销售点");
            String[] names = new String[models.size()];
            for (int i = 0; i < models.size(); i++) {
                names[i] = models.get(i).name;
            }

            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OrganizationLiteModel model = models.get(which);
                    tvSalesName.setText("销售点：" + model.name);
                    // Storing the choice app-wide makes getRequest send its id as org_guid; skip
                    // and the adapter are reset so the new point of sale starts from its first
                    // page rather than appending to the old rows.
                    WowApplication.setPointOfSaleInfo(model);

                    skip = 0;
                    lastTake = 0;
                    adapter.clear();
                    presenter.loadTransportingList();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the driver detail screen triggers a reload, so changes made there
        // show up in the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == DETAIL_FOR_DRIVER) {
                // 司机详情页返回后刷新列表
                presenter.loadTransportingList();
            }
        }
    }

    @OnClick(R.id.btn_waitting)
    void btnWaitting_click() {
        // Each tab handler sets state, highlights its own button in the warn colour and greys the
        // other two, then resets paging. Outside driver mode a point of sale must exist before
        // loading, because getRequest reads its id.
        state = 0;
        btnWaitting.setTextColor(this.getResources().getColor(R.color.warn_color));
        btnTransporting.setTextColor(Color.GRAY);
        btnFinished.setTextColor(Color.GRAY);

        skip = 0;
        lastTake = 0;
        adapter.clear();
        if (qty_mode.equals("sj") || WowApplication.getPointOfSaleInfo() != null) {
            presenter.loadTransportingList();
        }
    }

    @OnClick(R.id.btn_transporting)
    void btnTransporting_click() {
        // State 1 makes the adapter show each note's departure date.
        state = 1;
        btnWaitting.setTextColor(Color.GRAY);
        btnTransporting.setTextColor(this.getResources().getColor(R.color.warn_color));
        btnFinished.setTextColor(Color.GRAY);

        skip = 0;
        lastTake = 0;
        adapter.clear();
        if (qty_mode.equals("sj") || WowApplication.getPointOfSaleInfo() != null) {
            presenter.loadTransportingList();
        }
    }

    @OnClick(R.id.btn_finished)
    void btnFinished_click() {
        // State 2 makes the adapter show the arrival date with its label.
        state = 2;
        btnWaitting.setTextColor(Color.GRAY);
        btnTransporting.setTextColor(Color.GRAY);
        btnFinished.setTextColor(this.getResources().getColor(R.color.warn_color));

        skip = 0;
        lastTake = 0;
        adapter.clear();
        if (qty_mode.equals("sj") || WowApplication.getPointOfSaleInfo() != null) {
            presenter.loadTransportingList();
        }
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        // Hands the base class the list view it drives for pull-to-refresh.
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<TransportingNoteModel> createAdapter() {
        // Starts with an empty list; rows arrive through load.
        return new TransportingNoteAdapter(this, R.layout.content_transporting_item, new ArrayList<>());
    }

    @Override
    public GetTransportingListRequest getRequest() {

        // The presenter asks for this on each load, so it reflects the current tab, user and
        // cursor. start_id is the recid of the last row received, 0 for a first page; for example,
        // a first page ending at recid 57 makes the next request ask from start_id 57 with
        // maxreturn 20.
        GetTransportingListRequest request = new GetTransportingListRequest();
        request.state = this.state;
        request.usr_guid = WowApplication.getUserInfo().userId;
        // Only non-driver modes send org_guid, so in those modes the point of sale must already be
        // set.
        if (!qty_mode.equals("sj")) {
            request.org_guid = WowApplication.getPointOfSaleInfo().id;
        }
        request.qry_mode = qty_mode;
        request.start_id = skip;
        request.maxreturn = TAKE_NUM;

        return request;
    }

    @Override
    protected void onListItemClick(int position, TransportingNoteModel item) {
        // The detail request carries the row's recid and recdate plus the current tab state.
        GetTransportingDetailRequest request = new GetTransportingDetailRequest();
        request.recid = item.recid;
        request.recdate = item.recdate;
        request.usr_guid = WowApplication.getUserInfo().userId;
        request.state = this.state;

        // Only the driver screen is started for a result, so only its return can trigger the
        // reload in onActivityResult.
        if (qty_mode.equals("sj")) {
            // 司机
            getNavigator().navigateToTransportingDetailForDriver(this, DETAIL_FOR_DRIVER, request);
        } else {
            // 收货人、销售点
            getNavigator().navigateToTransportingDetailForReceiver(this, request);
        }
    }

    @Override
    protected void onDestroy() {
        // The list presenter is released before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onLoadData() {
        // Pull-to-refresh callback: outside driver mode with no point of sale there is nothing to
        // query, so the refresh indicator is stopped directly.
        if (qty_mode.equals("sj") || WowApplication.getPointOfSaleInfo() != null) {
            presenter.loadTransportingList();
        } else {
            multiStateListView.onRefreshComplete();
        }
    }


    private void initialize() {

        // Both presenters take their use cases from the shared container.
        InstanceContainer container = InstanceContainer.instance();

        if (!qty_mode.equals("sj")) {
            organizationPresenter = new OrganizationPresenter(
                    container.getOrganizationListUseCase(),
                    container.getOrganizationDetailUseCase(),
                    container.registOrganizationUseCase(),
                    container.updateOrganizationUseCase(),
                    container.removeOrganizationUseCase());
            // The organization list loads only outside driver mode; its callback starts the first
            // list load once a point of sale is known.
            organizationPresenter.setView(this, null);

            organizationPresenter.loadOrganizationList();
        }

        presenter = new TransportingPresenter(
                container.getTransportingNotesUseCase(),
                container.getTransportingNoteUseCase(),
                container.setTransportingDepartUseCase(),
                container.setTransportingArriveUseCase(),
                container.getTrackUseCase(),
                container.getRecentUseCase());
        presenter.setView(this, null);
        // A driver's list needs no point of sale, so its first page loads at once.
        if (qty_mode.equals("sj")) {
            presenter.loadTransportingList();
        }
    }

    @Override
    public void load(List<TransportingNoteModel> results) {
        // Passes the page to the base class, then moves the cursor to the last row's recid; an
        // empty page leaves skip and lastTake unchanged. For example, rows with recids 10, 12 and
        // 15 give lastTake 3 and skip 15.
        super.load(results);
        if (results.size() > 0) {
            lastTake = results.size();
            skip = results.get(lastTake - 1).recid;// 根据每次返回的数据，更改skip的值
        }
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        // Asks for organizations the user may view or manage; the type code follows the query
        // mode.
        request.auth = "数据查看|数据管理";

        if (qty_mode.equals("sj")) {
            request.type = 4;
        } else if (qty_mode.equals("s")) {
            request.type = 2;
        } else {
            request.type = 3;
        }

        return request;
    }

    // 获取销售点列表回调
    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> list) {

        // A null or empty list leaves models unset, so the sales point dialog stays inert and no
        // list load starts.
        if (list != null && list.size() > 0) {
            this.models = list;
            //如果有销售点，默认加载第一个销售点
            OrganizationLiteModel model = list.get(0);

            // A point of sale kept from before is reselected if its id is still in the list;
            // otherwise the first entry is used. For example, a stored id that matches the third
            // entry keeps the third entry.
            if (WowApplication.getPointOfSaleInfo() != null) {

                for (OrganizationLiteModel tem : list) {
                    if (tem.id.equals(WowApplication.getPointOfSaleInfo().id)) {
                        model = tem;
                        break;
                    }
                }

            }

            // Stored before loading so that getRequest can read its id.
            WowApplication.setPointOfSaleInfo(model);
            tvSalesName.setText("销售点：" + model.name);
            presenter.loadTransportingList();

        } else {
            tvSalesName.setText("销售点：无");
        }

    }

    /**
     * Inner class so convert can read the activity's current state field.
     */
    class TransportingNoteAdapter extends UniversalAdapter<TransportingNoteModel> {

        public TransportingNoteAdapter(Context mConText, int mLayoutId, List<TransportingNoteModel> mData) {
            super(mConText, mLayoutId, mData);
        }

        @Override
        public void convert(ViewHolder holder, TransportingNoteModel obj) {
            // Missing source, destination or vehicle data falls back to placeholder text; a plate
            // that is null or empty also gets the placeholder.
            String srcName = "未知发往地";
            String dstName = "未知目的地";
            if (obj.srcdata != null) {
                srcName = obj.srcdata.org_name;
            }
            if (obj.dstdata != null) {
                dstName = obj.dstdata.org_name;
            }
            holder.setText(R.id.tv_line, srcName + "——" + dstName);
            String plate = "未知车牌";
            if (obj.hcdata != null) {
                plate = obj.hcdata.plate;
            }
            if (plate == null || plate.length() == 0) {
                plate = "未知车牌";
            }
            holder.setText(R.id.tv_plateNum, plate);

            // Driver name and phone are set to empty text when there is no driver data, so every
            // row writes a value to both fields.
            if (obj.sjdata != null) {
                holder.setText(R.id.tv_person, obj.sjdata.usr_name);
            } else {
                holder.setText(R.id.tv_person, "");
            }

            if (obj.sjdata != null) {
                holder.setText(R.id.tv_tel, obj.sjdata.mobile);
            } else {
                holder.setText(R.id.tv_tel, "");
            }

            // The date and status fields depend on the tab, not on the note: waiting shows a
            // status word, in transit shows the departure date, and arrived shows the arrival date
            // with its label. A state outside 0 to 2 leaves these fields untouched.
            if (state == 0) {
                holder.setText(R.id.tv_dateType, "").setText(R.id.tv_date, "待出发").setText(R.id.tv_state, "待出发");
            } else if (state == 1) {
                holder.setText(R.id.tv_dateType, "").setText(R.id.tv_date, obj.depart_date).setText(R.id.tv_state, "运输中...");
            } else if (state == 2) {
                holder.setText(R.id.tv_dateType, "到达时间").setText(R.id.tv_date, obj.arrive_date).setText(R.id.tv_state, "已到达");
            }
        }
    }
}
