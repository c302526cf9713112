/*
 * Shows one information item: its title, issue time, name/value content, optional image grid and
 * optional spec grid, and lets the user favourite it or call the poster. A caller starts it with
 * getCallingIntent. initializeViews reads the condition, locks both buttons and builds the
 * adapters and presenter. It must run before initializeData, which uses that presenter. The
 * presenter calls back loadInformation to fill the views, and the favourite callbacks to update
 * isFav. On back, if isFav differs from the value it was launched with, the updated condition is
 * returned to the caller as the result.
 */
package com.sytera.wow.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.data.exception.ArgumentException;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.response.info.detail.BuyVegetableModel;
import com.sytera.wow.domain.model.response.info.detail.SaleVegetableModel;
import com.sytera.wow.presenter.InformationDetailPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.InformationDetailViewModel;
import com.sytera.wow.ui.bean.VegetableSpec;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.LazyLoadImageView;
import com.sytera.wow.view.info.InformationDetailView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailActivity extends BaseProgressActivity implements InformationDetailView {

    /**
     * Result extra key under which returnData stores the condition with its updated favourite
     * flag.
     */
    public static final String KEY_DETAIL_RETURN = "detail_return";

    @Bind(R.id.tvTime) TextView tvTime;

    @Bind(R.id.tvTitle) TextView tvTitle;

    @Bind(R.id.listView) ListView listView;

    @Bind(R.id.btnFav) Button btnFav;

    @Bind(R.id.btnLink) Button btnLink;

    @Bind(R.id.gvSpec) GridView gvSpec;

    @Bind(R.id.gvImage) GridView gvImage;

    @Bind(R.id.specContainer) View specContainer;

    @Bind(R.id.imageContainer) View imageContainer;

    private static final String KEY_INFO_DETAIL = "information_detail_condition";

    private InformationDetailCondition condition;

    private InformationDetailViewModel currentInformationDetail;

    /**
     * Live favourite state. condition.isFav keeps the launch value until returnData overwrites it,
     * and onBackPressed compares the two.
     */
    private boolean isFav;

    private ContentAdapter contentAdapter;
    private SpecAdapter specAdapter;
    private ImageAdapter imageAdapter;

    private InformationDetailPresenter presenter;

    public static Intent getCallingIntent(Context context, InformationDetailCondition information) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(KEY_INFO_DETAIL, information);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onBackPressed() {

        // Example: launched with isFav false, the user adds a favourite, so isFav is true; the
        // values differ, a result is set and the screen finishes.
        if (isFav == condition.isFav) {
            super.onBackPressed();
        } else {
            // Favourite state changed: hand it back to the caller
            returnData();

            finish();
        }
    }

    @Override protected void onDestroy() {
        presenter.destroy();

        super.onDestroy();
    }

    @Override protected void initializeViews() {
        ButterKnife.bind(this);

        // The extra is read back as a Serializable stored under KEY_INFO_DETAIL, so the intent
        // must come from getCallingIntent.
        condition = (InformationDetailCondition) getIntent().getExtras().getSerializable(KEY_INFO_DETAIL);

        isFav = condition.isFav;

        setTitle("详情");

        // Both buttons stay disabled and greyed until loadInformation runs, so no favourite or
        // call action can start before the detail exists.
        btnFav.setEnabled(false);
        // The label for the true case is the one addToFavSuccess sets, and the other is the one
        // removeFromFavSuccess sets.
        btnFav.setText(isFav ? "取消收藏" : "收藏");
        btnFav.setBackgroundResource(R.color.button_disable);

        btnLink.setEnabled(false);
        btnLink.setBackgroundResource(R.color.button_disable);

        contentAdapter = new ContentAdapter(getContext(), R.layout.simple_list_item_2, new ArrayList<InformationDetailViewModel.NameValue>());
        listView.setAdapter(contentAdapter);

        specAdapter = new SpecAdapter(getContext(), R.layout.simple_list_item_2, new ArrayList<VegetableSpec>());
        gvSpec.setAdapter(specAdapter);

        imageAdapter = new ImageAdapter(getContext(), R.layout.simple_list_item_image_2, new ArrayList<String>());
        gvImage.setAdapter(imageAdapter);
        // Universal Image Loader pauses image loading while the grid scrolls or flings and resumes
        // it when scrolling stops.
        gvImage.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        presenter = new InformationDetailPresenter(
                InstanceContainer.instance().getInformationDetailUseCase(),
                InstanceContainer.instance().addInformationToFavUseCase(),
                InstanceContainer.instance().removeInformationFromFavUseCase());
        presenter.setView(this);
    }

    @Override protected void initializeData() {
        presenter.loadInformation();
    }

    @Override protected int contentLayoutId() {
        return R.layout.activity_info_detail;
    }

    /**
     * Presenter callback with the loaded detail. It fills the title and time, appends the content
     * rows, shows the image grid only when there are image URIs, fills specs for buy or sale
     * models, then enables the buttons.
     */
    @Override public void loadInformation(InformationDetailViewModel informationDetail) {
        currentInformationDetail = informationDetail;

        tvTitle.setText(currentInformationDetail.title);
        tvTime.setText(DateUtil.formatLongDateString(currentInformationDetail.model.issuesTime));

        contentAdapter.addItems(currentInformationDetail.content);

        if (currentInformationDetail.imageUris.size() > 0) {
            imageContainer.setVisibility(View.VISIBLE);

            imageAdapter.addItems(currentInformationDetail.imageUris);
        } else {
            imageContainer.setVisibility(View.GONE);
        }

        // Specs come only from buy or sale models with a non-null spec object. Otherwise
        // specContainer keeps the visibility it has in the layout.
        if (currentInformationDetail.model instanceof BuyVegetableModel) {
            JSONObject specObject = ((BuyVegetableModel) currentInformationDetail.model).detail.spec;
            if (specObject != null) {
                specContainer.setVisibility(View.VISIBLE);

                List<VegetableSpec> data = null;
                try {
                    data = buildVegetableSpecList(specObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                specAdapter.addItems(data);
            }
        } else if (currentInformationDetail.model instanceof SaleVegetableModel) {
            JSONObject specObject = ((SaleVegetableModel) currentInformationDetail.model).detail.spec;
            if (specObject != null) {
                specContainer.setVisibility(View.VISIBLE);

                List<VegetableSpec> data = null;
                try {
                    data = buildVegetableSpecList(specObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                specAdapter.addItems(data);
            }
        }

        // The favourite button is enabled after any successful load. The call button waits for the
        // phone check below.
        btnFav.setEnabled(true);
        btnFav.setBackgroundResource(R.drawable.simple_button_selector);

        // With a null or empty userPhone, btnLink stays disabled and grey from initializeViews.
        if (currentInformationDetail.model.userPhone != null && currentInformationDetail.model.userPhone.length() > 0) {
            btnLink.setEnabled(true);
            btnLink.setBackgroundResource(R.drawable.simple_button_selector_1);
        }
    }

    /**
     * Success flips isFav and the label. Failure callbacks only re-enable the button, leaving
     * isFav as it was. Either way the button is re-enabled after btnFavClick disabled it.
     */
    @Override public void addToFavSuccess() {
        isFav = true;
        btnFav.setText("取消收藏");
        btnFav.setEnabled(true);
    }

    @Override public void addToFavFailed() {
        btnFav.setEnabled(true);
    }

    @Override public void removeFromFavSuccess() {
        isFav = false;
        btnFav.setText("收藏");
        btnFav.setEnabled(true);
    }

    @Override public void removeFromFavFailed() {
        btnFav.setEnabled(true);
    }

    @Override public void link() {

    }

    /**
     * Copies only the four request fields into a plain InformationDetailRequest, so the presenter
     * never receives position or isFav.
     */
    @Override public InformationDetailRequest getInformationDetailCondition() {
        InformationDetailRequest condition = new InformationDetailRequest();
        condition.infoId = this.condition.infoId;
        condition.category = this.condition.category;
        condition.userId = this.condition.userId;
        condition.date = this.condition.date;
        return condition;
    }

    /**
     * Throws until loadInformation has stored a detail, so a favourite request cannot be built
     * from an unloaded screen. issuesTime is taken from the launch condition's date.
     */
    @Override public AddInformationToFavRequest getAddInformationToFavCondition() throws ArgumentException {
        if (currentInformationDetail == null) {
            throw new ArgumentException("当前信息未加载成功");
        }

        AddInformationToFavRequest condtion = new AddInformationToFavRequest();
        condtion.infoId = this.condition.infoId;
        condtion.category = this.condition.category;
        condtion.userId = this.condition.userId;
        condtion.issuesTime = this.condition.date;
        return condtion;
    }

    @Override public RemoveInformationFromFavRequest getRemoveInformationFromFavCondition() throws ArgumentException {
        if (currentInformationDetail == null) {
            throw new ArgumentException("当前信息未加载成功");
        }

        RemoveInformationFromFavRequest condtion = new RemoveInformationFromFavRequest();
        // The id comes from the loaded model, unlike the add request, which uses the launch
        // condition's infoId.
        condtion.infoId = currentInformationDetail.model.infoId;
        condtion.category = this.condition.category;
        condtion.userId = this.condition.userId;
        return condtion;
    }

    @Override public void showError(String message) {
        showToast(message);
    }

    @Override public void showInfo(String message) {
        showToast(message);
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @OnClick(R.id.btnFav) void btnFavClick() {
        // Disabled until one of the four favourite callbacks re-enables it, which blocks a second
        // request while one is pending. isFav picks remove or add.
        btnFav.setEnabled(false);
        if (isFav) {
            presenter.removeInformationFromFav();
        } else {
            presenter.addInformationToFav();
        }
    }

    @OnClick(R.id.btnLink) void btnLinkClick() {
        // Repeats the phone check from loadInformation before starting the phone-call navigation
        // with that number.
        if (currentInformationDetail.model.userPhone != null && currentInformationDetail.model.userPhone.length() > 0) {
            getNavigator().navigateToPhoneCall(getContext(), currentInformationDetail.model.userPhone);
        }
    }

    @Override public void showLoading() {
        super.showProgress();
    }

    @Override public void hideLoading() {
        super.hiddenProgress();
    }

    @Override public void showRetry() {

    }

    @Override public void hideRetry() {

    }

    /**
     * Writes the live isFav into the condition and returns it with RESULT_OK. The condition still
     * carries the position and ids it was launched with.
     */
    private void returnData() {
        Intent data = new Intent();
        condition.isFav = isFav;
        data.putExtra(KEY_DETAIL_RETURN, condition);
        setResult(RESULT_OK, data);
    }

    /**
     * Turns a spec object mapping each name to a JSON array into one VegetableSpec per key.
     * Example: {"size":["big","small"]} gives name "size" with values ["big","small"], which
     * SpecAdapter shows as "size：big、small". A key whose value is not an array makes getJSONArray
     * throw, and that ends the whole list.
     */
    private List<VegetableSpec> buildVegetableSpecList(JSONObject jsonObject) throws JSONException {
        List<VegetableSpec> vegetableSpecs = new ArrayList<>();

        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JSONArray value = jsonObject.getJSONArray(key);

            VegetableSpec model = new VegetableSpec();
            model.name = key;
            model.values = new ArrayList<>();

            for (int i = 0; i < value.length(); i++) {
                // toString lets numbers and strings in the array both become display text.
                model.values.add(value.get(i).toString());
            }

            vegetableSpecs.add(model);
        }

        return vegetableSpecs;
    }

    /**
     * Launch and result payload: the detail request fields plus the list position and the
     * favourite flag. The five-argument constructor sets position to -1.
     */
    public static class InformationDetailCondition extends InformationDetailRequest {

        public int position;

        public boolean isFav;

        public InformationDetailCondition(int infoId, Integer category, Date date, String userId, boolean isFav) {
            this(infoId, category, date, userId, isFav, -1);
        }

        public InformationDetailCondition(int infoId, Integer category, Date date, String userId, boolean isFav, int position) {
            this.infoId = infoId;
            this.category = category;
            this.date = date;
            this.userId = userId;
            this.isFav = isFav;
            this.position = position;
        }
    }

    class ContentAdapter extends UniversalAdapter<InformationDetailViewModel.NameValue> {

        public ContentAdapter(Context context, int layoutResId, List<InformationDetailViewModel.NameValue> data) {
            super(context, layoutResId, data);
        }

        @Override public void convert(ViewHolder helper, InformationDetailViewModel.NameValue item) {
            helper.setText(R.id.tvName, item.name + "：");
            // A null value shows as an empty string and not the text "null".
            helper.setText(R.id.tvValue, item.value == null ? "" : item.value.toString());
        }
    }

    class SpecAdapter extends UniversalAdapter<VegetableSpec> {

        public SpecAdapter(Context context, int layoutResId, List<VegetableSpec> data) {
            super(context, layoutResId, data);
        }

        @Override public void convert(ViewHolder helper, VegetableSpec item) {
            helper.setText(R.id.tvName, item.name + "：");
            // Joins all values of one spec into a single cell, separated by "、".
            helper.setText(R.id.tvValue, TextUtils.join("、", item.values));
        }
    }

    class ImageAdapter extends UniversalAdapter<String> {

        public ImageAdapter(Context context, int layoutResId, List<String> data) {
            super(context, layoutResId, data);
        }

        @Override public void convert(ViewHolder helper, String item) {
            LazyLoadImageView imageView = (LazyLoadImageView) helper.getView(R.id.imageView);
            // Rebinding only when the recycled view shows a different URL avoids reloading the
            // same image and re-creating its listener on every scroll.
            if (imageView.getImageUrl() == null || !imageView.getImageUrl().equals(item)) {
                imageView.setImageUrl(item);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The click reads the ViewHolder stored in the view's tag to get the
                        // tapped position, then opens the image viewer on the full URL list at
                        // that index.
                        ViewHolder holder = (ViewHolder) v.getTag();

                        getNavigator().navigateToImageView(getContext(), (ArrayList<String>) imageAdapter.getData(), holder.getPosition());
                    }
                });
            }
        }
    }
}
