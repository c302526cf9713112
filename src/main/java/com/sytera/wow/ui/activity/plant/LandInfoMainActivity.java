/*
 * Shows lands near a chosen point on a Baidu map, lets the user select one by tapping its marker,
 * and lists, adds, edits, harvests or deletes that land's growing records. onCreate sets up the
 * map SDK, view binding, the list adapter and then the presenter. The presenter asks
 * getLandListRequest for the query and hands the lands to loadLandList, which stores them and
 * redraws the map. A marker tap sets selectedLand and asks for its records, which are requested
 * through getGrowingInfoListRequest and delivered to loadGrowingInfoList. Two radio buttons choose
 * whether the query is centred on the device location or on the current map centre.
 */
package com.sytera.wow.ui.activity.plant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.model.request.plant.DeleteGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.presenter.PlantPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.plant.LandMainView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LandInfoMainActivity extends BaseActivity implements LandMainView {
    @Bind(R.id.bmapview)
    MapView mMapView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btnAddNote)
    Button btnAddNote;

    @Bind(R.id.rbtn_mapcenter)
    RadioButton rbtnMapcenter;
    @Bind(R.id.rbtn_locationpoint)
    RadioButton rbtnLocationpoint;

    @Bind(R.id.btn_refresh)
    Button btnRefresh;

    @Bind(R.id.tv_landname)
    TextView tvLandname;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.llyt_content)
    LinearLayout llytContent;

    @Bind(R.id.cb_show_harvest_lands)
    CheckBox cbShowHarvestLands;
    @Bind(R.id.tv_growingsize)
    TextView tvGrowingsize;
    @Bind(R.id.edt_range)
    EditText edtRange;
    @Bind(R.id.cb_show_free_lands)
    CheckBox cbShowFreeLands;

    /**
     * Assigned in initialize; every method that draws on or moves the map relies on it being set.
     */
    private BaiduMap mBaiduMap;
    private PlantPresenter presenter;
    /**
     * Null until the first loadLandList; both the marker-click listener and DrawLandMap read this
     * list.
     */
    private List<LandInfo> landInfos;
    private LandInfo selectedLand;
    /**
     * Map target recorded when a pan or zoom finishes; stays null until the map has moved, and is
     * the query centre whenever the location radio button is unchecked.
     */
    private LatLng latLng;
    /**
     * Device position after MapUtils.wgs2bd conversion. It is set only in getLandListRequest in
     * location mode and is where DrawLandMap puts the location marker.
     */
    private LatLng locationLatLng;
    private GrowingInfoAdapter adapter;

    /**
     * One Timer per activity, cancelled in onDestroy.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_land_info_main);
        initTitleBar("种植管理");
        ButterKnife.bind(this);

        // Matches the fallback range of 5 used in getLandListRequest.
        edtRange.setText("5");
        // The record list stays hidden until a selected land has records.
        listView.setVisibility(View.GONE);

        // The adapter must exist before initialize starts the first land load, since presenter
        // callbacks use it.
        initializeView();
        initialize();
    }

    /**
     * The task runs on the Timer's background thread. It sends a track note only when both
     * coordinates are above zero, so a zero or negative reading sends nothing. Any exception is
     * caught and ignored.
     */
    private void startTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    AddTrackNoteRequest request = new AddTrackNoteRequest();

                    LocationUtils.initLocation(context);
                    if (LocationUtils.longitude > 0 && LocationUtils.latitude > 0) {
                        request.anchor_longitude = LocationUtils.longitude;
                        request.anchor_latitude = LocationUtils.latitude;
                        presenter.addTrackNote(request);
                    }
                }catch (Exception ex){}
            }
        };

        // schedule with only a delay runs the task once, 300000 ms (five minutes) later, and does
        // not repeat it.
        timer.schedule(task, 300000);
    }

    @OnClick(R.id.btnAddNote)
    void btnAddNote_click(){
        // A land must be selected first; the add screen is started with request code 1, and its OK
        // result reloads the records in onActivityResult.
        if (selectedLand == null)
            showInfo("请选择一块土地进行操作！");
        else
            getNavigator().navigateToAddGrowingInfo(this, selectedLand, 1);
    }

    @OnClick(R.id.btn_refresh)
    void btnRefresh_click(){
        // Reloads the lands with a freshly built request, which clears the current selection in
        // loadLandList.
        presenter.getLandList();
    }

    @OnCheckedChanged({R.id.cb_show_harvest_lands, R.id.cb_show_free_lands})
    void cbShowLands_checkedChanged(){
        // Only redraws the lands already held, filtered by the checkboxes; no new list is fetched.
        DrawLandMap();
    }

    @OnClick(R.id.rbtn_mapcenter)
    void rbtnMapCenter_checkedChanged(){
        // The two radio buttons are kept mutually exclusive here. Checking map-centre mode jumps
        // to the fixed point and unchecks location mode; unchecking it checks location mode
        // instead.
        if (rbtnMapcenter.isChecked()) {
            setMapCenter();
            rbtnLocationpoint.setChecked(false);
        }
        else
            rbtnLocationpoint.setChecked(true);

        // Reloads in both branches, so every tap runs a new query for the mode now chosen.
        presenter.getLandList();
    }
    @OnClick(R.id.rbtn_locationpoint)
    void rbtnLocationPoint_checkedChanged(){
        // Mirror of the map-centre handler: the other button takes the opposite state, and the
        // fixed centre is applied when map-centre mode ends up checked.
        if (rbtnLocationpoint.isChecked())
            rbtnMapcenter.setChecked(false);
        else {
            rbtnMapcenter.setChecked(true);
            setMapCenter();
        }

        presenter.getLandList();
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, LandInfoMainActivity.class);
        return callingIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the selected land's records without checking requestCode. Every
        // screen started from here uses code 1.
        if (resultCode == RESULT_OK)
            presenter.getGrowingInfoList();
    }

    private void setMapCenter(){
        // Fixed map-centre coordinate, shown at zoom level 18.
        double target_latitude = 25.077879202022803, target_longitude = 103.79074581973087;

        LatLng cenpt = new LatLng(target_latitude, target_longitude);

        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        // This moves the map view only; latLng is written by the status-change listener in
        // initialize.
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Builds the presenter from the shared use cases, records the map centre after each move,
     * loads the lands and handles marker taps.
     */
    private void initialize(){
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        InstanceContainer instance = InstanceContainer.instance();
        presenter = new PlantPresenter(
                instance.getLandListUseCase(),
                instance.getGrowingInfoListUseCase(),
                instance.addGrowingInfoUseCase(),
                instance.getVegetableListUseCase(),
                instance.deleteGrowingInfoUseCase(),
                instance.addTrackNoteUseCase(),
                instance.harvestGrowingInfoUseCase(),
                instance.modifyGrowingInfoUseCase());
        // The view is passed in; the second argument is null.
        presenter.setView(this, null);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始时的回调
             * @param mapStatus  地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变开始时的回调
             * @param mapStatus 地图状态
             * @param reason 地图状态改变原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            /**
             * 地图状态变化中的回调
             * @param mapStatus  地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变结束时的回调
             * @param mapStatus 地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Taken only when a change finishes, so a query uses the map's resting centre
                // rather than a point passed through mid-drag.
                latLng = mapStatus.target;
            }
        });

        // First land load, built from the radio and checkbox states as set in the layout.
        presenter.getLandList();

        // 监听标志的点击事件
        BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Land markers carry the land name as their title. The location marker has no
                // title, so it matches only a land whose name is also null.
                String title = marker.getTitle();

                for (LandInfo landInfo : landInfos) {
                    // Null-safe name comparison. The first match wins, so if two lands share a
                    // name the earlier one in landInfos is always selected.
                    if (title == null ? landInfo.landname != null : !title.equals(landInfo.landname)) continue;

                    tvLandname.setText("当前选中：" + landInfo.landname);
                    // Stays disabled until loadGrowingInfoList runs for this land, so a note
                    // cannot be added before that land's records have arrived.
                    btnAddNote.setEnabled(false);
                    selectedLand = landInfo;

                    presenter.getGrowingInfoList();
                    break;
                }

                // Returning true marks the tap as handled.
                return true;
            }
        };
        mBaiduMap.setOnMarkerClickListener(listener);
    }

    private void initializeView(){
        adapter = new GrowingInfoAdapter(this, R.layout.content_plant_growing_info, new ArrayList<GrowingInfo>());
        listView.setAdapter(adapter);
    }

    @Override
    public void loadLandList(final List<LandInfo> lands) {
        try {
            btnRefresh.setEnabled(false);
            cbShowFreeLands.setEnabled(false);
            cbShowHarvestLands.setEnabled(false);

            // The selection is cleared because the new list may no longer contain the previous
            // land.
            selectedLand = null;
            tvLandname.setText("请点击定位点选择土地");
            listView.setVisibility(View.GONE);

            landInfos = lands;

            DrawLandMap();

            btnRefresh.setEnabled(true);
            cbShowFreeLands.setEnabled(true);
            cbShowHarvestLands.setEnabled(true);
        } catch (Exception ex) {
            showError(ex.getMessage());
        }
    }

    /**
     * Clears every overlay, then draws the location marker in location mode and one outline, label
     * and marker for each land that passes the filter. With no box checked, all lands are shown.
     * Otherwise a land is kept when exceed is 2 and the free box is checked, or exceed is 1 and
     * the harvest box is checked. Example: exceed values [0, 1, 2] with only the free box checked
     * leave just the exceed-2 land.
     */
    private void DrawLandMap(){
        mBaiduMap.clear();

        //画出当前的定位点
        if (rbtnLocationpoint.isChecked()){
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.yellowpoint);

            OverlayOptions option = new MarkerOptions()
                    .position(locationLatLng)
                    .icon(bitmap);
            // Uses locationLatLng, which only getLandListRequest sets in location mode.
            mBaiduMap.addOverlay(option);
        }

        //画出所有的土地区域
        if (landInfos != null && landInfos.size() > 0){
            List<LandInfo> lstLands = new ArrayList<>();

            if (!cbShowFreeLands.isChecked() && !cbShowHarvestLands.isChecked())
                lstLands = landInfos;
            else {
                for (LandInfo land : landInfos) {
                    if (cbShowFreeLands.isChecked() && land.exceed == 2)
                        lstLands.add(land);
                    if (cbShowHarvestLands.isChecked() && land.exceed == 1)
                        lstLands.add(land);
                }
            }

            for (LandInfo land : lstLands){
                // 添加地理坐标(纬度、经度)
                List<LatLng> latLngs = MapUtils.getLandcoordinateArray(land.landcoordinate);
                // 添加多边形的颜色
                int color = 0xaa00ff00;
                // Outline colour depends on exceed: one colour for 1, another for 2, the default
                // for any other value. The fill is the same for every land.
                if (land.exceed == 1) {
                    color = 0xaaff0000;
                }
                else if (land.exceed == 2){
                    color = 0xaa2f4f4f;
                }
                OverlayOptions polygonOption = new PolygonOptions()
                        .points(latLngs)
                        .stroke(new Stroke(3, color))
                        .fillColor(0xaaffffff);
                mBaiduMap.addOverlay(polygonOption);

                // The label and the marker sit at the same point, the land's own latitude and
                // longitude.
                LatLng marker = new LatLng(land.latitude, land.longitude);
                OverlayOptions textOption = new TextOptions()
                        .bgColor(0xaaffff00)
                        .fontSize(24)
                        .fontColor(0xFFFF00FF)
                        .text(land.landname)
                        .position(marker);
                mBaiduMap.addOverlay(textOption);

                //画出所有定位点
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.selectpoint);
                // The marker icon follows the same exceed cases as the outline colour.
                if (land.exceed == 1){
                    bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.redpoint);
                }
                else if (land.exceed == 2){
                    bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.freepoint);
                }

                OverlayOptions option = new MarkerOptions()
                        .position(marker)
                        .title(land.landname)
                        .icon(bitmap);
                mBaiduMap.addOverlay(option);
            }
        }
    }

    @Override
    public GetLandListRequest getLandListRequest() {
        // Returns null for any userType other than 12.
        if (WowApplication.getUserInfo().userType != 12) return null;

        GetLandListRequest request = new GetLandListRequest();

        if (rbtnLocationpoint.isChecked()){
            // The request carries the raw reading, while the marker and the map centre use the
            // point converted by MapUtils.wgs2bd, read as latitude at index 0 and longitude at
            // index 1.
            LocationUtils.initLocation(context);
            request.target_longitude = LocationUtils.longitude;
            request.target_latitude = LocationUtils.latitude;

            double[] dPoint = MapUtils.wgs2bd(request.target_latitude, request.target_longitude);
            locationLatLng = new LatLng(dPoint[0], dPoint[1]);

            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(locationLatLng)
                    .zoom(18)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

            // Re-centres the map on the device at zoom level 18 each time a location-mode query is
            // built.
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
        else if (latLng != null){
            request.target_longitude = latLng.longitude;
            request.target_latitude = latLng.latitude;
        }

        // Only the harvest checkbox affects the request: exceed is 1 when it is checked, otherwise
        // 0. The free-land filter is applied only when drawing.
        request.exceed = !cbShowHarvestLands.isChecked() ? 0 : 1;

        // Range falls back to 5 for empty or non-numeric text. "12" gives 12, "abc" gives 5, and a
        // negative number is passed through unchanged.
        int range = 5;
        if (edtRange.getText() != null && !edtRange.getText().toString().equals("")) {
            try {
                range = Integer.parseInt(edtRange.getText().toString());
            } catch (NumberFormatException ex) {

            }
        }
        request.range = range;

        return request;
    }

    @Override
    public void loadGrowingInfoList(List<GrowingInfo> growingInfos) {
        try {
            btnAddNote.setEnabled(true);

            if (growingInfos != null && growingInfos.size() > 0) {
                adapter.clear();
                adapter.addItems(growingInfos);

                listView.setVisibility(View.VISIBLE);

                if (selectedLand != null) {
                    double growingsize = 0;
                    for (GrowingInfo info : growingInfos)
                        growingsize += info.growthsize;
                    selectedLand.plantsize = growingsize;
                }
            }
            else {
                if (selectedLand != null){
                    selectedLand.plantsize = 0;
                    showInfo(selectedLand.landname + "没有种植记录！");
                }
                if (adapter != null)
                    adapter.clear();

                listView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            showError(ex.getMessage());
        }
    }

    @Override
    public GetGrowingInfoListRequest getGrowingInfoListRequest() {
        GetGrowingInfoListRequest request = new GetGrowingInfoListRequest();

        // Requires selectedLand to be set. Its callers (the marker tap, onActivityResult,
        // deleteGrowingInfo and the presenter's record loads) reach it after a land has been
        // chosen.
        request.landid = selectedLand.landid;

        return request;
    }

    @Override
    public void deleteGrowingInfo(boolean result) {
        // After a successful delete, the record list of the selected land is reloaded.
        if (result)
            presenter.getGrowingInfoList();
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
    protected void onDestroy() {
        // The timer is cancelled before the presenter is destroyed, so a pending task is dropped,
        // and the map view is released before super.onDestroy.
        timer.cancel();
        presenter.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's own onResume and onPause are forwarded here to match the activity's
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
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
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Shows one row per growing record, with delete, edit and harvest actions.
     */
    class GrowingInfoAdapter extends UniversalAdapter<GrowingInfo> {

        public GrowingInfoAdapter(Context context, int layoutId, List<GrowingInfo> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final GrowingInfo item) {
            // The row text comes from a string resource filled with the record's date, vegetable
            // name and size.
            holder.setText(R.id.tv_name, String.format(getResources().getString(R.string.text_growingInfo),
                    DateUtil.formatDateDay(item.growthtime),
                    item.vegename,
                    item.growthsize));

            TextView textView = holder.getView(R.id.tv_delete);
            // Each action view is re-tagged with its record on every convert, so the click handler
            // reads the row's current record even when the row view is reused.
            textView.setTag(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final GrowingInfo model = (GrowingInfo)v.getTag();

                    // Asks for confirmation. Only the positive button sends the delete by
                    // growthid, and the presenter's result comes back through deleteGrowingInfo.
                    new AlertDialog.Builder(LandInfoMainActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除种植记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DeleteGrowingInfoRequest condition = new DeleteGrowingInfoRequest();
                                    condition.growthid = model.growthid;
                                    presenter.DeleteGrowingInfo(condition);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //取消不处理任何动作
                                }
                            })
                            .show();
                }
            });

            TextView tvEdit = holder.getView(R.id.tv_edit);
            tvEdit.setTag(item);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GrowingInfo model = (GrowingInfo)v.getTag();

                    // The edit screen gets both the selected land and the record; request code 1
                    // makes an OK result reload the list.
                    getNavigator().navigateToModifyGrowingInfo(LandInfoMainActivity.this, selectedLand, model, 1);
                }
            });

            TextView tvHarvest = holder.getView(R.id.tv_harvest);
            tvHarvest.setTag(item);
            tvHarvest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GrowingInfo model = (GrowingInfo)v.getTag();

                    // Unlike edit, harvest passes only the record, with the same request code 1.
                    getNavigator().navigateToHarvestGrowingInfo(LandInfoMainActivity.this, model, 1);
                }
            });
        }
    }
}
