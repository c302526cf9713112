/*
 * Shows a grid of top-level vegetable categories and, when there are any, a tag list of categories
 * the user picked before, so the user can choose one. onCreate inflates the layout, binds views
 * and builds an empty grid adapter. It then creates a presenter from shared use cases and calls
 * load, and the presenter feeds loadMainCategories and loadHistoryCategories and asks this view
 * for its request objects. A grid tap opens a sub-category screen through the navigator. A history
 * tag tap returns that category to the caller under the extra key vegetable_category and finishes.
 * An OK result for request code 7001 is passed on unchanged to this activity's caller.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.presenter.MainVegetableCategoriesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.ui.widget.flowlayout.FlowLayout;
import com.sytera.wow.ui.widget.flowlayout.TagAdapter;
import com.sytera.wow.ui.widget.flowlayout.TagFlowLayout;
import com.sytera.wow.view.vegetable.MainCategoriesView;

import java.util.ArrayList;
import java.util.List;

public class MainCategoriesActivity extends BaseActivity implements MainCategoriesView {

    /**
     * These fields are package-private so the generated ViewBinder can assign them on bind and
     * null them on unbind.
     */
    @Bind(R.id.gvCategories)
    NoScrollGridView gvCategories;
    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @Bind(R.id.historyContainer)
    View historyContainer;

    private MainVegetableCategoriesPresenter presenter;
    private UniversalAdapter<VegetableCategoryModel> categoriesAdapter;
    /**
     * Replaced on every non-empty history load; the tag click listener reads this field at click
     * time, so it always uses the adapter installed last.
     */
    private TagAdapter<VegetableCategoryModel> categoryTagAdapter;

    /**
     * Builds an explicit intent with no extras; the screen needs no input to start.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MainCategoriesActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable_main_categories);
        // Binding must follow setContentView so the ids resolve, and must precede any use of
        // gvCategories or flowLayout below.
        ButterKnife.bind(this);

        initTitleBar("选择种类");

        //初始化成员变量
        categoriesAdapter = new UniversalAdapter<VegetableCategoryModel>(this, R.layout.image_text, new ArrayList<VegetableCategoryModel>()) {
            @Override
            public void convert(ViewHolder holder, VegetableCategoryModel item) {
                // Every cell shows the same bundled asset image; only the text changes from one
                // category to the next.
                holder.setText(R.id.textView, item.name)
                        .setImageUrl(R.id.imageView, "assets://vegetable_sample_1.png");
            }
        };

        //设置监听事件
        gvCategories.setAdapter(categoriesAdapter);
        gvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the tapped model to a VegetableCategory bean holding only its id and
                // name before handing it to the navigator.
                VegetableCategoryModel category = (VegetableCategoryModel) categoriesAdapter.getItem(position);
                VegetableCategory vc = new VegetableCategory(category.id, category.name);
                getNavigator().navigateToGroupVegetableCategories(MainCategoriesActivity.this, vc);
            }
        });

        // setView is called before load so that callbacks raised by load have a view to reach.
        presenter = new MainVegetableCategoriesPresenter(
                InstanceContainer.instance().getVegetableCategoriesUseCase(),
                InstanceContainer.instance().getHistoryVegetableCategoriesUseCase(),
                InstanceContainer.instance().removeVegetableCategoriesFromHistoryUseCase()
        );
        presenter.setView(this);
        presenter.load();
    }

    @Override
    public void loadMainCategories(List<VegetableCategoryModel> categories) {
        categoriesAdapter.addItems(categories);
    }

    @Override
    public void loadHistoryCategories(List<VegetableCategoryModel> categories) {
        // A null or empty list hides the whole history section. Otherwise the section is shown and
        // a fresh TagAdapter is built over the given list and installed.
        if (categories != null && categories.size() != 0) {
            historyContainer.setVisibility(View.VISIBLE);
            categoryTagAdapter = new TagAdapter<VegetableCategoryModel>(categories) {
                @Override
                public View getView(FlowLayout parent, int position, VegetableCategoryModel category) {
                    // Inflated with flowLayout as the parent but attachToRoot false, so the tag
                    // gets the flow layout's layout params without being attached here.
                    TextView tv = (TextView) LayoutInflater.from(MainCategoriesActivity.this).inflate(R.layout.tag,
                            flowLayout, false);
                    tv.setText(category.name);
                    return tv;
                }
            };
            flowLayout.setAdapter(categoryTagAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The chosen category goes back to the caller as RESULT_OK with the extra
                    // vegetable_category, and the activity finishes.
                    VegetableCategoryModel category = (VegetableCategoryModel) categoryTagAdapter.getItem(position);
                    VegetableCategory vc = new VegetableCategory(category.id, category.name);
                    Intent intent = new Intent();
                    intent.putExtra("vegetable_category", vc);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return false;
                }
            });
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public GetVegetableCategoryRequest getVegetableCategoryRequest() {
        return new GetVegetableCategoryRequest(0L);
    }

    @Override
    public GetHistoryCategoriesRequest getHistoryCategoriesRequest() {
        // Requires WowApplication to already hold user info, since the history request is made per
        // user id.
        String userId = WowApplication.getUserInfo().userId;
        return new GetHistoryCategoriesRequest(userId);
    }

    /**
     * The loading and retry states give no visible feedback on this screen.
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
        // Errors and info messages both appear as toasts.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Delegates to the presenter; this method does not change any views itself.
     */
    @OnClick(R.id.btnRemove)
    void clearHisitory() {
        presenter.removeHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 7001 is forwarded. The same data intent becomes this
        // activity's result, so a sub-category picked further on reaches the original caller in
        // one step. Any other result leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 7001) {
            setResult(resultCode, data);
            finish();
        }
    }
}
