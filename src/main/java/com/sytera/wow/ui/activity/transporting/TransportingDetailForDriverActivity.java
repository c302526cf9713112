/*
 * Shows one transport record to its driver and lets the driver mark it departed or arrived.
 * onCreate reads the request from the intent and builds a presenter from InstanceContainer use
 * cases. It asks for the detail, and also for the track and recent position when state is not 0.
 * The presenter answers through the TransportingDetailView callbacks such as loadDetailData and
 * loadTrack. State 1 starts a one-second Timer whose ticks post to a main-thread Handler that
 * refreshes the elapsed driving time. The action button's current label decides whether a click
 * reports departure or arrival.
 */
package com.sytera.wow.ui.activity.transporting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.sytera.wow.domain.model.request.transporting.SetTransportingStateCondition;
import com.sytera.wow.domain.model.response.transporting.TrackModel;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;
import com.sytera.wow.presenter.TransportingPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.transporting.TransportingDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TransportingDetailForDriverActivity extends BaseActivity implements TransportingDetailView {

    /**
     * Extra key used by both getCallingIntent and onCreate. The request travels as a Serializable
     * under this key.
     */
    private static String PARAM_REQUEST="param_request";
    TransportingPresenter presenter;

    /**
     * Request taken from the intent. Its state (0, 1 or 2) chooses the labels and which loads run.
     * Its recid and recdate seed the track, recent and state-change requests.
     */
    GetTransportingDetailRequest request;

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
    @Bind(R.id.btn_OK)
    Button btnOK;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.tv_driveTimeTitle)
    TextView tvDriveTimeTitle;
    @Bind(R.id.bmapview)
    TextureMapView mMapView;

    /**
     * Assigned only in loadTrack when the list has points, and null until then.
     */
    private BaiduMap mBaiduMap;

    /**
     * Callers start this screen with this intent so that onCreate finds the request under
     * PARAM_REQUEST.
     */
    public static Intent getCallingIntent(Context context, GetTransportingDetailRequest request) {
        Intent intent = new Intent(context, TransportingDetailForDriverActivity.class);
        intent.putExtra(PARAM_REQUEST,request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView because the layout inflates a
        // TextureMapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_transporting_detail_for_driver);
        // Binding must come after setContentView and before initialize, which uses the bottom bar.
        ButterKnife.bind(this);
        request=(GetTransportingDetailRequest) getIntent().getSerializableExtra(PARAM_REQUEST);

        initTitleBar("运输详情");

        initialize();

        // The Handler is created in onCreate on the main thread, so messages sent from the Timer
        // thread run here, where views may be touched. A what above 0 recomputes elapsed
        // milliseconds from depart_date to now: depart at 10:00:00 and now at 10:01:05 gives
        // 65000. Any other what cancels mTimer.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what>0){
                    if (model.depart_date!=null){
                        long depart_ticks=model.depart_date.getTime();
                        tvDriveTimeSpan.setText(CommonUtils.formatLongToTimeStr(DateUtil.getNow().getTime() - depart_ticks));
                    }
                }else {
                    mTimer.cancel();
                }
            }
        };
    }

    private void initialize(){
        InstanceContainer container=InstanceContainer.instance();

        presenter=new TransportingPresenter(container.getTransportingNotesUseCase(),
                container.getTransportingNoteUseCase(),
                container.setTransportingDepartUseCase(),
                container.setTransportingArriveUseCase(),
                container.getTrackUseCase(),
                container.getRecentUseCase()
        );
        // The activity registers itself as the view before loading. The presenter reads
        // getDetailRequest and later calls loadDetailData back.
        presenter.setView(null,this);
        presenter.loadTransportingDetail();

        // State 0 shows the action bar for departure and loads no track or recent position. Every
        // other state loads both.
        if (request.state==0) {
            bottom.setVisibility(View.VISIBLE);
        }else{
            bottom.setVisibility(View.VISIBLE);
            presenter.loadRecent();
            presenter.loadTrack();
        }
    }

    /**
     * Dials only when the detail has loaded and its mobile number is non-empty. Otherwise the tap
     * does nothing.
     */
    @OnClick(R.id.tv_tel)
    void tvTelClick(){
        if (model!=null && model.shdata!=null && model.shdata.mobile!=null && model.shdata.mobile.length()>0){
            getNavigator().navigateToPhoneCall(this,model.shdata.mobile);
        }
    }

    @Override
    public GetTransportingDetailRequest getDetailRequest() {
        return request;
    }

    /**
     * Last detail passed to loadDetailData. It is null until the first callback, which tvTelClick
     * checks for.
     */
    private TransportingDetailModel model;

    /**
     * A single Timer created with the activity drives the elapsed-time ticker. It is cancelled on
     * back, on successful arrival and on destroy.
     */
    Timer mTimer=new Timer();
    @Override
    public void loadDetailData(TransportingDetailModel model) {

        this.model=model;

        // Each branch sets the state text, the date fields and the button label. In state 0 the
        // button gets the exact label that btnOk_click compares against to send a departure.
        if (request.state==0){
            tvState.setText("待发车");
            tvDepartDate.setText("待发车");
            btnOK.setText("发车");
        }else if (request.state==1){
            tvState.setText("运输中...");
            tvDepartDate.setText(DateUtil.formatLongDateString(model.depart_date));
            // The span is shown at once; the Timer ticks then refresh it every second.
            tvDriveTimeSpan.setText(CommonUtils.formatLongToTimeStr(DateUtil.getNow().getTime() - model.depart_date.getTime()));
            btnOK.setText("确认到达");

            TimerTask mTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
            // With delay 0 and period 1000 ms, a what=1 message is posted immediately and then
            // once per second until mTimer is cancelled.
            mTimer.schedule(mTask,0,1000);
        }else if (request.state==2){
            tvState.setText("已到达");
            tvDriveTimeTitle.setText("到达时间：");
            tvDepartDate.setText(DateUtil.formatLongDateString(model.depart_date));
            tvDriveTimeSpan.setText(DateUtil.formatLongDateString(model.arrive_date));
            bottom.setVisibility(View.GONE);
        }

        if (model.hcdata!=null) {
            tvPlateNum.setText(model.hcdata.plate);
        }

        if (model.srcdata!=null) {
            String srcAddress="";
            // Zone text and street address are joined with no separator, so zone "X" and address
            // "12 Road" give "X12 Road". A null or empty part is skipped, and if both are missing
            // the text is empty.
            if (model.srcdata.zonestr!=null && model.srcdata.zonestr.length()>0) srcAddress=model.srcdata.zonestr;
            if (model.srcdata.address!=null && model.srcdata.address.length()>0) srcAddress=srcAddress+model.srcdata.address;
            tvSrcAddress.setText(srcAddress);
        }

        if (model.dstdata!=null) {
            String dstAddress="";
            if (model.dstdata.zonestr!=null && model.dstdata.zonestr.length()>0) dstAddress=model.dstdata.zonestr;
            if (model.dstdata.address!=null && model.dstdata.address.length()>0) dstAddress=dstAddress+model.dstdata.address;
            tvDstAddress.setText(dstAddress);
        }

        if (model.hydata!=null) {
            // Resource format strings wrap the imprest and amount values.
            tvImprest.setText(String.format(getResources().getString(R.string.value_money), model.hydata.imprest));
            tvWeight.setText(String.format(getResources().getString(R.string.value_amount), model.hydata.amount));
        }

        if (model.shdata!=null) {
            tvPerson.setText(model.shdata.usr_name);
            tvTel.setText(model.shdata.mobile);
        }
    }

    Handler mHandler;

    @Override
    public void onBackPressed() {
        // The calling screen receives RESULT_OK with no data on every back press. The ticker is
        // stopped before leaving.
        setResult(RESULT_OK,null);
        mTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The TextureMapView follows the activity lifecycle through onResume, onPause and
        // onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The Timer and presenter are stopped before the map is destroyed, and the map field is
        // cleared afterwards.
        mTimer.cancel();
        presenter.destroy();
        mMapView.onDestroy();
        mMapView=null;
        super.onDestroy();
    }

    @Override
    public void setTransportingDepart(boolean result) {
        // On success the labels switch to the in-transport texts, including the button label. The
        // next btnOk_click therefore reports arrival.
        if (result){
            showInfo("发车成功！");
            tvState.setText("运输中...");
            tvDriveTimeSpan.setText("0秒前");
            btnOK.setText("确认到达");
        }else{
            showInfo("发车失败！");
        }
    }

    @Override
    public void setTransportingArrive(boolean result) {
        if (result){
            showInfo("确认到达成功！");
            // Cancelling the Timer freezes the elapsed span. Hiding the bottom bar removes the
            // button, so no further state change can be sent.
            mTimer.cancel();
            tvState.setText("已到达");
            bottom.setVisibility(View.GONE);
        }else{
            showInfo("确认到达失败！");
        }
    }

    /**
     * Builds a new track request from the intent request's recid and recdate. The local variable
     * shadows the field, which is why the field is read through this.request.
     */
    @Override
    public GetTrackRequest getTrackRequest() {
        GetTrackRequest request=new GetTrackRequest();
        request.recid=this.request.recid;
        request.recdate=this.request.recdate;
        return request;
    }

    @Override
    public void loadTrack( List<TrackModel> models) {
        // An empty list leaves the map untouched. Otherwise the map centres on the last point at
        // zoom 8 and draws one blue polyline, 7 pixels wide, through every point in list order. A
        // car marker is placed on that last point.
        if (models.size()>0){

            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

            TrackModel lastModel=models.get(models.size()-1);

            LatLng cenpt = new LatLng(lastModel.lat,lastModel.lon);

            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(8).build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            List<LatLng> points = new ArrayList<LatLng>();
            for (TrackModel trackModel:models){
                points.add(new LatLng(trackModel.lat,trackModel.lon));
            }
        /*绘制颜色分段线*/
            List<Integer> colors=new ArrayList<>();
            colors.add(Color.BLUE);
            OverlayOptions ooPolyline = new PolylineOptions().width(7)
                    .colorsValues(colors).points(points);
            Polyline polyline = (Polyline)mBaiduMap.addOverlay(ooPolyline);

            //构建Marker图标
            LatLng point = new LatLng(lastModel.lat,lastModel.lon);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car);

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
        // Same recid and recdate copy as getTrackRequest, for the recent-position query.
        GetRecentRequest request=new GetRecentRequest();
        request.recid=this.request.recid;
        request.recdate=this.request.recdate;
        return request;
    }

    @Override
    public void loadRecent(TrackModel model) {

    }

    @OnClick(R.id.btn_OK)
    void btnOk_click(){
        // Departure and arrival both send this condition, built from the intent request's
        // usr_guid, recid and recdate.
        SetTransportingStateCondition condition=new SetTransportingStateCondition();
        condition.usr_guid=request.usr_guid;
        condition.recid=request.recid;
        condition.recdate=request.recdate;
        // The action depends on the button's visible text. Any change to the label strings in
        // loadDetailData or setTransportingDepart must keep this comparison in step.
        if (btnOK.getText().equals("发车")) presenter.setTransportingDepart(condition); else presenter.setTransportingArrvie(condition);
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
        // Errors and info messages both appear as toasts.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        // The navigator comes from the shared InstanceContainer.
        return InstanceContainer.instance().navigator();
    }
}
