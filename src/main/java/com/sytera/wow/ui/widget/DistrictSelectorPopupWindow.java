/*
 * A full-screen dropdown that shows province, city and county in three side-by-side lists, loaded
 * one level at a time through the DistrictPresenter. The constructor builds the lists and
 * immediately requests the top level. A click in one list asks the presenter for the next level's
 * children, and each DistrictView callback fills its own list and empties every list to its right.
 * A click in the third list closes the popup and reports the county model unchanged through
 * onSelected. The position fields remember each column's pick, so clicking the same province or
 * city again does not reload.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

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

public class DistrictSelectorPopupWindow extends DropdownPopupWindow<DistrictModel> implements DistrictView {

    private View contentView;
    private ListView lvOne;
    private ListView lvTwo;
    private ListView lvThree;
    /**
     * Overlay whose tap closes the popup. It is made visible on show and hidden on dismiss.
     */
    private View dropdown_popup_view_shadow;

    private DistrictAdapter adapterOne;
    private DistrictAdapter adapterTwo;
    private DistrictAdapter adapterThree;

    /**
     * Starts at -1 so the first click on any province counts as a change.
     */
    private int currentFirstLevelVal=-1;
    private int currentSecondLevelVal;
    private int currentThirdLevelVal;
    private Context context;

    private DistrictPresenter presenter;

    public DistrictSelectorPopupWindow(Context context) {
        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.three_listview_horizontal, null);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        setContentView(contentView);
        lvOne=(ListView)contentView.findViewById(R.id.lvOne);
        lvTwo=(ListView)contentView.findViewById(R.id.lvTwo);
        lvThree=(ListView)contentView.findViewById(R.id.lvThree);
        dropdown_popup_view_shadow=contentView.findViewById(R.id.dropdown_popup_view_shadow);

        dropdown_popup_view_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistrictSelectorPopupWindow.this.dismiss();
            }
        });

        // The three columns share DistrictAdapter and differ only in the checkable background each
        // row gets.
        adapterOne=new DistrictAdapter(context,R.layout.checked_text_view_1,R.drawable.background_checkable,new ArrayList<DistrictModel>());
        lvOne.setAdapter(adapterOne);
        lvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new province resets the city and county picks to -1, so the next click in the
                // second list always loads, even at the same row position.
                if(currentFirstLevelVal==position) return;

                currentFirstLevelVal=position;
                currentSecondLevelVal=-1;
                currentThirdLevelVal=-1;

                DistrictModel item=adapterOne.getItem(position);
                presenter.loadSecondDistrict(item.districtId);
            }
        });

        adapterTwo=new DistrictAdapter(context,R.layout.checked_text_view_1,R.drawable.background_checkable_2,new ArrayList<DistrictModel>());
        lvTwo.setAdapter(adapterTwo);
        lvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(currentSecondLevelVal==position) return;

                currentSecondLevelVal=position;
                currentThirdLevelVal=-1;

                DistrictModel item=adapterTwo.getItem(position);
                presenter.loadThirdLevelDistrict(item.districtId);
            }
        });

        adapterThree=new DistrictAdapter(context,R.layout.checked_text_view_1,R.drawable.background_checkable_3,new ArrayList<DistrictModel>());
        lvThree.setAdapter(adapterThree);
        // There is no same-row check here, so every tap in the third list completes a selection.
        lvThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentThirdLevelVal=position;

                DistrictModel item=adapterThree.getItem(position);
                // The district completes the choice: the popup closes and reports it.
                dismiss();
                onSelected(item);
            }
        });


        // The request starts in the constructor, before the popup is shown, so the first list can
        // already be filled when it opens.
        presenter=new DistrictPresenter(InstanceContainer.instance().getDistrictUseCase());
        presenter.setView(this);
        presenter.loadFirstLevelDistrict();
    }

    @Override
    public void setValue(DistrictModel value) {

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if(dropdown_popup_view_shadow!=null)
            dropdown_popup_view_shadow.setVisibility(View.VISIBLE);
    }
    @Override
    public void dismiss() {
        if(dropdown_popup_view_shadow!=null)
            dropdown_popup_view_shadow.setVisibility(View.GONE);
        super.dismiss();
    }

    @Override
    public void loadFirstLevelDistrict(List<DistrictModel> items) {
        // Checked rows are cleared so an old highlight does not stay at the same position in the
        // new data. The lists to the right are emptied because their items belonged to the
        // previous parent.
        lvOne.clearChoices();
        lvOne.clearFocus();
        adapterOne.clear();
        adapterOne.addItems(items);

        adapterTwo.clear();
        adapterThree.clear();
    }

    @Override
    public void loadSecondLevelDistrict(List<DistrictModel> items) {
        lvTwo.clearChoices();
        lvTwo.clearFocus();
        adapterTwo.clear();
        adapterTwo.addItems(items);

        adapterThree.clear();
    }

    @Override
    public void loadThirdLevelDistrict(List<DistrictModel> items) {
        lvThree.clearChoices();
        lvThree.clearFocus();
        adapterThree.clear();
        adapterThree.addItems(items);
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

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Binds each district's name and this column's background resource to the row's
     * CheckedTextView.
     */
    class DistrictAdapter extends UniversalAdapter<DistrictModel> {

        private int backgroundResId;

        public DistrictAdapter(Context context, int layoutId, int backgroundResId, List<DistrictModel> data) {
            super(context, layoutId, data);
            this.backgroundResId = backgroundResId;
        }

        @Override
        public void convert(ViewHolder holder, DistrictModel t) {
            CheckedTextView tv=(CheckedTextView)holder.getView(R.id.textView);
            tv.setBackgroundResource(backgroundResId);
            tv.setText(t.districtName);
        }
    }

}
