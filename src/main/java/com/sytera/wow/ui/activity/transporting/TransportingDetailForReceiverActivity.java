/*
 * Shows one shipment's detail for the receiving side, driven by the request passed in the
 * launching Intent. onCreate binds views, builds a presenter and asks it for detail data; for
 * states other than 0 it also asks for the track and the recent position. The presenter reports
 * back through loadDetailData and loadTrack. In state 1 a Timer posts a message every second to a
 * main-thread Handler, which refreshes the elapsed driving time from model.depart_date. The map
 * view's resume, pause and destroy calls follow the activity's own.
 */
package com.sytera.wow.ui.activity.transporting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.sytera.library.common.util.CommonUtils;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.transporting.GetRecentRequest;
import com.sytera.wow.domain.model.request.transporting.GetTrackRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.response.transporting.TrackModel;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;
import com.sytera.wow.presenter.TransportingPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.VegetableDataAdapter;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.transporting.TransportingDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TransportingDetailForReceiverActivity extends BaseActivity implements TransportingDetailView {
    /**
     * Extra key shared by getCallingIntent, which writes the request, and onCreate, which reads it
     * back as a Serializable.
     */
    private static String PARAM_REQUEST = "param_request";

    public static Intent getCallingIntent(Context context, GetTransportingDetailRequest request) {
        Intent intent = new Intent(context, TransportingDetailForReceiverActivity.class);
        intent.putExtra(PARAM_REQUEST, request);
        return intent;
    }

    /**
     * Read from the Intent in onCreate. Its state selects the display branch, and its recid and
     * recdate are copied into the track and recent requests.
     */
    GetTransportingDetailRequest request;
    /**
     * Null until the presenter calls loadDetailData. The phone click guards against that, and the
     * timer is only started after it is set.
     */
    private TransportingDetailModel model;
    TransportingPresenter presenter;

    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_plateNum)
    TextView tvPlateNum;
    @Bind(R.id.tv_srcAddress)
    TextView tvSrcAddress;
    @Bind(R.id.tv_dstAddress)
    TextView tvDstAddress;
    @Bind(R.id.tv_departDate)
    TextView tvDepartDate;
    @Bind(R.id.tv_driveTimeSpan)
    TextView tvDriveTimeSpan;
    @Bind(R.id.tv_imprest)
    TextView tvImprest;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.view_detailList)
    TextView viewDetailList;
    @Bind(R.id.table)
            TableFixHeaders table;
    @Bind(R.id.tv_driveTimeTitle)
    TextView tvDriveTimeTitle;
    @Bind(R.id.bmapview)
    TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    Handler mHandler;
    /**
     * One Timer per activity instance. Once it has been cancelled in onBackPressed, onDestroy or
     * by the handler, java.util.Timer rejects any further schedule call.
     */
    Timer mTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // The layout contains the TextureMapView, so it is inflated only after the SDK has been
        // initialized above.
        setContentView(R.layout.activity_transporting_detail_for_receiver);

        // Binding comes before initialize because initialize changes mMapView's visibility.
        ButterKnife.bind(this);
        // The request must be read before initialize, which reads request.state.
        request = (GetTransportingDetailRequest)getIntent().getSerializableExtra(PARAM_REQUEST);
        initTitleBar("物流详情");
        initialize();

        // The Handler is created on the main thread, so handleMessage runs there. The Timer thread
        // therefore never touches the TextView directly.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // A positive what recomputes the elapsed time as now minus departure. For example,
                // a departure at 10:00:00 and a current time of 10:01:05 pass 65000 ms to
                // formatLongToTimeStr. A what of zero or less cancels the Timer instead.
                if (msg.what > 0) {
                    if (model.depart_date != null) {
                        long departMillis = model.depart_date.getTime();
                        tvDriveTimeSpan.setText(CommonUtils.formatLongToTimeStr(DateUtil.getNow().getTime()-departMillis));
                    }
                }
                else
                    mTimer.cancel();
            }
        };
    }

    //region 联系方式
    @OnClick(R.id.tv_tel) void tvTelClick() {
        // A call is started only when the loaded model has a driver record with a non-empty mobile
        // number, so tapping before the data arrives does nothing.
        if (model != null && model.sjdata != null && model.sjdata.mobile != null && model.sjdata.mobile.length() > 0) {
            getNavigator().navigateToPhoneCall(TransportingDetailForReceiverActivity.this, model.sjdata.mobile);
        }
    }
    //endregion

    //region 处理页面及数据加载
    private void initialize() {
        // The presenter receives its use cases from the shared InstanceContainer and is registered
        // with this activity as its view before any load call.
        InstanceContainer container = InstanceContainer.instance();
        presenter = new TransportingPresenter(
                container.getTransportingNotesUseCase(),
                container.getTransportingNoteUseCase(),
                container.setTransportingDepartUseCase(),
                container.setTransportingArriveUseCase(),
                container.getTrackUseCase(),
                container.getRecentUseCase());
        presenter.setView(null, this);
        presenter.loadTransportingDetail();

        // State 0 hides the map and requests neither recent nor track data, so loadTrack is not
        // reached for that state.
        if (request.state == 0) {
            mMapView.setVisibility(View.GONE);
        }
        else {
            mMapView.setVisibility(View.VISIBLE);
            presenter.loadRecent();
            presenter.loadTrack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * The Timer is cancelled first so no new ticks are posted. Pending messages are then removed
     * so handleMessage cannot touch views after the presenter and map are destroyed.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        presenter.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }
    //endregion

    // 按返回键退出定时器线程
    @Override
    public void onBackPressed() {
        // Leaving with back stops the once-per-second timer thread before the activity finishes.
        mTimer.cancel();
        super.onBackPressed();
    }

    @Override
    public GetTransportingDetailRequest getDetailRequest() {
        return request;
    }

    @Override
    public void loadDetailData(TransportingDetailModel model) {
        this.model = model;

        if (request.state == 0) {
            tvState.setText("待发车");
            tvDepartDate.setText("待发车");
        }
        else if (request.state == 1) {
            tvState.setText("运输中...");
            tvDepartDate.setText(DateUtil.formatLongDateString(model.depart_date));
            long departMillis = model.depart_date.getTime();
            // The first elapsed value is written here straight away. The Timer task below also
            // fires at once, with zero delay, and then every 1000 ms.
            tvDriveTimeSpan.setText(CommonUtils.formatLongToTimeStr(DateUtil.getNow().getTime()-departMillis));

            TimerTask mTask = new TimerTask(){
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
            //这里用了每秒执行一次，延时零毫秒开始执行。
            mTimer.schedule(mTask, 0, 1000);
        }
        else if (request.state == 2) {
            tvState.setText("已到达");
            tvDriveTimeTitle.setText("到达时间：");
            tvDepartDate.setText(DateUtil.formatLongDateString(model.depart_date));
            tvDriveTimeSpan.setText(DateUtil.formatLongDateString(model.arrive_date));
        }

        // Each group of fields is filled only when its section is present, so a missing section
        // leaves the layout's default text in place.
        if (model.hcdata != null)
            tvPlateNum.setText(model.hcdata.plate);

        if (model.srcdata != null) {
            // The address is the zone text followed directly by the street address. A zone of "A"
            // and an address of "B" gives "AB", a missing part leaves only the other, and both
            // missing give an empty string.
            String srcAddress = "";
            if (model.srcdata.zonestr != null && model.srcdata.zonestr.length() > 0)
                srcAddress = model.srcdata.zonestr;
            if (model.srcdata.address != null && model.srcdata.address.length() > 0)
                srcAddress = srcAddress + model.srcdata.address;
            tvSrcAddress.setText(srcAddress);
        }

        if (model.dstdata != null) {
            String dstAddress = "";
            if (model.dstdata.zonestr != null && model.dstdata.zonestr.length() > 0)
                dstAddress = model.dstdata.zonestr;
            if (model.dstdata.address != null && model.dstdata.address.length() > 0)
                dstAddress = dstAddress + model.dstdata.address;
            tvDstAddress.setText(dstAddress);
        }

        if (model.hydata != null) {
            // The advance and amount are inserted into the format patterns held in the value_money
            // and value_amount string resources.
            tvImprest.setText(String.format(getResources().getString(R.string.value_money), model.hydata.imprest));
            tvWeight.setText(String.format(getResources().getString(R.string.value_amount), model.hydata.amount));
        }

        if (model.sjdata != null) {
            tvPerson.setText(model.sjdata.usr_name);
            tvTel.setText(model.sjdata.mobile);
        }

        // The table is filled from vegdata through BuildVegetableDataAdapter. Without vegdata, the
        // toggle label is hidden so the empty table cannot be opened.
        if (model.vegdata != null) {
            TableDataItem[][] tabledata = BuildVegetableDataAdapter.buildDataSource(model.vegdata);
            VegetableDataAdapter adapter = new VegetableDataAdapter(this, tabledata);
            table.setAdapter(adapter);
        }
        else {
            viewDetailList.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the table by comparing the label text with the collapsed label. Any other text
     * counts as expanded, so the next click collapses the table and resets the label.
     */
    @OnClick(R.id.view_detailList) void viewDetailList() {
        if (viewDetailList.getText().equals("订单详情∨")) {
            viewDetailList.setText("订单详情∧");
            table.setVisibility(View.VISIBLE);
        }
        else {
            viewDetailList.setText("订单详情∨");
            table.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTransportingDepart(boolean result) {

    }

    @Override
    public void setTransportingArrive(boolean result) {

    }

    @Override
    public GetTrackRequest getTrackRequest() {
        // The local variable shadows the field, so this.request is the activity's request. The
        // track is looked up by the same recid and recdate.
        GetTrackRequest request = new GetTrackRequest();
        request.recid = this.request.recid;
        request.recdate = this.request.recdate;
        return request;
    }

    @Override
    public void loadTrack(List<TrackModel> models) {
        // An empty track list leaves the map untouched.
        if (models.size() > 0) {
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

            // The last point is treated as the current position. It both centres the map at zoom 8
            // and places the car marker.
            TrackModel lastModel = models.get(models.size() - 1);

            LatLng cenpt = new LatLng(lastModel.lat,lastModel.lon);
            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(8)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            //定义坐标点
            List<LatLng> points = new ArrayList<LatLng>();
            // Every track point, in list order, becomes a vertex of a single 7-pixel polyline
            // drawn in the one colour given.
            for (TrackModel trackModel : models) {
                points.add(new LatLng(trackModel.lat, trackModel.lon));
            }

            //设置折线的属性
            List<Integer> colors = new ArrayList<>();
            colors.add(0xFF0000FF);
            OverlayOptions ooPolyline = new PolylineOptions().width(7)
                    .colorsValues(colors).points(points);
            //添加在地图中
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

            //定义Maker坐标点
            LatLng point = new LatLng(lastModel.lat, lastModel.lon);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_car);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
    }
    @Override
    public GetRecentRequest getRecentRequest() {
        // Built the same way as the track request, from the shipment's recid and recdate.
        GetRecentRequest request = new GetRecentRequest();
        request.recid = this.request.recid;
        request.recdate = this.request.recdate;
        return request;
    }
    /**
     * The recent position reported by the presenter is accepted but not shown.
     */
    @Override
    public void loadRecent(TrackModel model) {

    }

    /**
     * Loading and retry indicators are not shown on this screen; only messages are surfaced, as
     * toasts.
     */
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
        // Errors and information messages both appear as toasts.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // Callers receive the application context rather than this activity.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        // The shared navigator that tvTelClick uses to start the phone call.
        return InstanceContainer.instance().navigator();
    }
}
