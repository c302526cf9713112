/*
 * A popup for choosing a district in three steps (province, city and county), with three tab
 * labels above one shared list. Each show resets to the first tab and asks the DistrictPresenter
 * for top-level districts, and the presenter answers through the DistrictView callbacks, which all
 * fill the same adapter. Tapping a row records the choice for the current tab, advances to the
 * next tab and loads that district's children. A choice on the third tab builds a combined
 * DistrictModel, hands it to the OnSelectedListener and dismisses. The tab index, the depth of the
 * last chosen level and the loading flag are shared by the tab clicks, the row clicks and the
 * presenter callbacks.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.presenter.DistrictPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.DistrictView;

import java.util.ArrayList;
import java.util.List;

public class DistrictPopupWindow extends PopupWindow implements DistrictView,View.OnClickListener{

    /**
     * Receives the final pick. Its name is the province, city and county names joined together.
     */
    public interface OnSelectedListener{
        void select(DistrictModel district);
    }

    /**
     * Labels in province, city, county order. Array index equals currentTabIndicatorIndex.
     */
    private TextView[] tabIndicators;
    private ImageButton btnClose;
    /**当前选择的省份*/
    private DistrictModel currentProvince;
    /**当前选择的城市*/
    private DistrictModel currentMunicipal;
    /**当前选择的区域*/
    private int currentDistrictIndex=-1;
    /**当前显示的选项卡索引ID*/
    private int currentTabIndicatorIndex;
    private MultiStateListView listView;
    private UniversalAdapter<DistrictModel> adapter;

    private Context context;
    private View rootView;
    private DistrictPresenter presenter;
    /**
     * Set by loadData and cleared when a result reaches loadData2ListView. Row taps are ignored
     * while it is true.
     */
    private boolean loading=false;
    private OnSelectedListener listener;
    private Toast toast;

    public DistrictPopupWindow(Context context,int w,int h) {
        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView=inflater.inflate(R.layout.district_1,null);
        setContentView(rootView);
        setWidth(w);
        setHeight(h);
        // The window neither takes focus nor closes on outside touches. The close button and a
        // completed third-level choice are the paths in this class that call dismiss.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popup_window_anim_style);
        initialView();
        // The presenter reports to this window. No request is made until the popup is shown.
        presenter=new DistrictPresenter(InstanceContainer.instance().getDistrictUseCase());
        presenter.setView(this);
    }

    /**
     * Each show starts over at the province tab. Depth -1 means nothing is chosen yet, the labels
     * go back to their placeholders, and the top level is loaded.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        currentDistrictIndex=-1;
        currentTabIndicatorIndex=0;
        updateTabIndicatorText();
        loadData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        currentDistrictIndex=-1;
        currentTabIndicatorIndex=0;
        updateTabIndicatorText();
        loadData();
    }

    /**
     * Tears down the presenter and cancels any toast before closing. destroy does the same without
     * closing the window.
     */
    @Override
    public void dismiss() {
        presenter.destroy();
        if(toast!=null) toast.cancel();
        super.dismiss();
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        this.listener=listener;
    }

    public void destroy(){
        presenter.destroy();
        if(toast!=null) toast.cancel();
    }

    @Override
    public void loadFirstLevelDistrict(List<DistrictModel> items) {
        loadData2ListView(items);
    }

    @Override
    public void loadSecondLevelDistrict(List<DistrictModel> items) {
        loadData2ListView(items);
    }

    @Override
    public void loadThirdLevelDistrict(List<DistrictModel> items) {
        loadData2ListView(items);
    }

    @Override
    public void showLoading() {
        listView.showLoadingView();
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
        listView.showErrorView();
    }

    /**
     * One Toast is kept and reused so repeated messages replace each other instead of queueing.
     * The text is set on every call because makeText only applies it when the Toast is first
     * created.
     */
    @Override
    public void showInfo(String message) {
        if(toast==null){
            toast=Toast.makeText(context,message,Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }

    /**
     * A tab can be opened only if it is at or before the level right after the deepest choice.
     * With nothing chosen (depth -1), tab 1 differs by 2 and gets the province prompt. With a
     * province chosen (depth 0), tab 2 differs by 2 and gets the city prompt, while tab 1 is
     * allowed. Moving backwards is always allowed.
     */
    @Override
    public void onClick(View v) {
        int clicked_index=-1;
        for(int i=0;i<tabIndicators.length;i++){//选择的tab index
            if(tabIndicators[i]==v){
                clicked_index=i;
            }
        }
        if(clicked_index==currentTabIndicatorIndex) return;
        if(clicked_index>currentDistrictIndex&&clicked_index-currentDistrictIndex!=1){
            switch (currentDistrictIndex){
                case -1:
                    showInfo("请选择省份");
                    break;
                case 0:
                    showInfo("请选择城市");
                    break;
            }
            return;
        }

        // Opening tab k drops the choices at k and beyond. The depth becomes k-1, so going forward
        // again requires a fresh choice at each level.
        currentTabIndicatorIndex=clicked_index;
        currentDistrictIndex=clicked_index-1;

        updateTabIndicatorText();
        updateTabIndicatorStyle();
        loadData();
    }

    /**
     * The null checks let this run again without rebuilding the tabs or the list.
     */
    private void initialView(){
        btnClose=(ImageButton) rootView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistrictPopupWindow.this.dismiss();
            }
        });
        if(tabIndicators==null) {
            TextView btn1=(TextView)rootView.findViewById(R.id.btn1);
            btn1.setOnClickListener(this);
            TextView btn2=(TextView)rootView.findViewById(R.id.btn2);
            btn2.setOnClickListener(this);
            TextView btn3=(TextView)rootView.findViewById(R.id.btn3);
            btn3.setOnClickListener(this);
            tabIndicators=new TextView[]{btn1,btn2,btn3};
            currentTabIndicatorIndex=0;
            updateTabIndicatorStyle();
        }
        initialListView();
    }

    private void initialListView(){
        if(listView==null){
            listView=(MultiStateListView) rootView.findViewById(R.id.listView);
            // Each row's text view gets its own click listener. The listener finds its adapter
            // position through the ViewHolder stored as the clicked view's tag.
            adapter=new UniversalAdapter<DistrictModel>(getContext(),R.layout.simple_list_item,new ArrayList<DistrictModel>()) {
                @Override
                public void convert(ViewHolder holder, DistrictModel t) {
                    holder.getConvertView().setBackgroundResource(R.drawable.simple_selector);
                    TextView tv=(TextView)holder.getView(R.id.textView);
                    tv.setText(t.districtName);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap that arrives while the next level is still loading is dropped,
                            // so it is never read against a cleared or half-filled adapter.
                            if(loading) return;
                            ViewHolder vh=(ViewHolder)v.getTag();
                            Integer p=vh.getPosition();
                            DistrictModel item=adapter.getItem(p);
                            // Tabs 0 and 1 store the chosen district and move one tab forward
                            // before loading its children, which later feed loadData's parent ids.
                            // Tab 2 ends the selection.
                            switch (currentTabIndicatorIndex){
                                case 0:
                                    tabIndicators[0].setText(item.districtName);
                                    currentDistrictIndex = 0;
                                    currentTabIndicatorIndex = 1;
                                    currentProvince=item;
                                    loadData();
                                    break;
                                case 1:
                                    tabIndicators[1].setText(item.districtName);
                                    currentDistrictIndex = 1;
                                    currentTabIndicatorIndex = 2;
                                    currentMunicipal=item;
                                    loadData();
                                    break;
                                case 2:
                                    currentDistrictIndex=2;
                                    tabIndicators[2].setText(item.districtName);
                                    if(listener!=null){
                                        // The reported model keeps the county's id, level, pinyin
                                        // and firstChars, but its name is the three names joined
                                        // without a separator. For example, A, B and C give "ABC".
                                        // The window is dismissed even when no listener is set.
                                        DistrictModel district=new DistrictModel(item.districtId,
                                                currentProvince.districtName+currentMunicipal.districtName+item.districtName);
                                        district.level=item.level;
                                        district.pinyin=item.pinyin;
                                        district.firstChars=item.firstChars;
                                        listener.select(district);
                                    }
                                    dismiss();
                                    break;
                            }
                        }
                    });
                }
            };
            listView.setAdapter(adapter);
        }
    }

    private void updateTabIndicatorStyle(){
        for(int i=0;i<tabIndicators.length;i++){
            if(i==currentTabIndicatorIndex){
                tabIndicators[i].setBackgroundResource(R.drawable.tab_indicator_background_selected);
            }else{
                tabIndicators[i].setBackgroundResource(R.drawable.background_bottom_border_07);
            }
        }
    }

    /**
     * Labels from the current tab onward go back to placeholders, and earlier tabs keep their
     * chosen names. For example, returning to tab 1 keeps the province name on tab 0 and resets
     * the city and county labels.
     */
    private void updateTabIndicatorText(){
        switch (currentTabIndicatorIndex) {
            case 0:
                tabIndicators[0].setText("省");
                tabIndicators[1].setText("市");
                tabIndicators[2].setText("区/县");
                break;
            case 1:
                tabIndicators[1].setText("市");
                tabIndicators[2].setText("区/县");
                break;
            case 2:
                tabIndicators[2].setText("区/县");
                break;
        }
    }

    /**
     * Empties the list and asks for the level of the current tab, using the stored province or
     * city as the parent. The answer arrives later through one of the load...LevelDistrict
     * callbacks. Tab 1 relies on currentProvince and tab 2 on currentMunicipal, which the row
     * clicks set before advancing.
     */
    private void loadData(){
        loading=true;
        adapter.clear();
        switch (currentTabIndicatorIndex){
            case 0:
                presenter.loadFirstLevelDistrict();
                break;
            case 1:
                presenter.loadSecondDistrict(currentProvince.districtId);
                break;
            case 2:
                presenter.loadThirdLevelDistrict(currentMunicipal.districtId);
                break;
            default:
                presenter.loadFirstLevelDistrict();
        }
        // Row clicks change the tab index without restyling, so the highlight is brought in line
        // with the level now loading here.
        updateTabIndicatorStyle();
    }
    /**
     * All three level callbacks end up here. Any result, including an empty one, clears the
     * loading flag and lets row taps through again.
     */
    private void loadData2ListView(List<DistrictModel> items){
        if(items==null||items.size()==0){
            listView.showEmptyView();
        }else{
            adapter.addItems(items);
        }
        loading=false;
    }
}
