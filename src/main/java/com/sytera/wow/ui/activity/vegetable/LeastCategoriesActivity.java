/*
 * Last level of the vegetable category picker. It receives a parent VegetableCategory through the
 * intent, has the presenter load its children, and shows them as tags in one TagFlowLayout. Every
 * tag is a final pick: it is stored in pickedCategory and saved to history through the presenter.
 * The screen then returns RESULT_OK with a vegetable_category extra and finishes, with no deeper
 * navigation.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.model.response.vegetable.VegetableCategoryModel;
import com.sytera.wow.presenter.LeastVegetableCategoriesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.flowlayout.FlowLayout;
import com.sytera.wow.ui.widget.flowlayout.TagAdapter;
import com.sytera.wow.ui.widget.flowlayout.TagFlowLayout;
import com.sytera.wow.view.vegetable.LeastCategoriesView;

import java.util.List;

public class LeastCategoriesActivity extends BaseActivity implements LeastCategoriesView {

    /**
     * The category is passed as a Serializable under the same key string GroupCategoriesActivity
     * uses.
     */
    public static Intent getCallingIntent(Context context, VegetableCategory category) {
        Intent callingIntent = new Intent(context, LeastCategoriesActivity.class);
        callingIntent.putExtra(EXTRA_CATEGORY, category);
        return callingIntent;
    }

    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;

    private LeastVegetableCategoriesPresenter presenter;
    private TagAdapter<VegetableCategoryModel> categoryTagAdapter;
    private final static String EXTRA_CATEGORY = "category_id";
    private VegetableCategory category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable_least_categoies);
        ButterKnife.bind(this);
        // The extra is read without checks, so the screen cannot start without it. Its name
        // becomes the title, and its id feeds getVegetableCategoryRequest.
        this.category = (VegetableCategory) getIntent().getExtras().getSerializable(EXTRA_CATEGORY);
        initTitleBar(category.name);
        presenter = new LeastVegetableCategoriesPresenter(InstanceContainer.instance().getVegetableCategoriesUseCase(),InstanceContainer.instance().saveHistoryVegetableCategoryUseCase());
        // setView runs before load so the presenter can read the request and deliver categories
        // back.
        presenter.setView(this);
        presenter.load();
    }

    @Override
    public void loadCategories(List<VegetableCategoryModel> categories) {
        // Each call builds a new adapter and listener, replacing any tags shown before.
        final LayoutInflater inflater = LayoutInflater.from(this);
        categoryTagAdapter = new TagAdapter<VegetableCategoryModel>(categories) {
            @Override
            public View getView(FlowLayout parent, int position, VegetableCategoryModel category) {
                // The tag is inflated against flowLayout without being attached, so the flow
                // layout adds it itself.
                TextView tv = (TextView) inflater.inflate(R.layout.tag, flowLayout, false);
                tv.setText(category.name);
                return tv;
            }
        };

        flowLayout.setAdapter(categoryTagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes the list passed to this call, through the adapter's
                // getItem.
                VegetableCategoryModel category = categoryTagAdapter.getItem(position);
                // pickedCategory must be set before saveHistoryVegetable, because
                // saveCategoryToHistoryRequest builds its request from it.
                pickedCategory = category;
                presenter.saveHistoryVegetable();
                VegetableCategory vc = new VegetableCategory(category.id, category.name);
                Intent intent = new Intent();
                intent.putExtra("vegetable_category", vc);
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });
    }

    @Override
    public GetVegetableCategoryRequest getVegetableCategoryRequest() {
        // Only the parent id is sent, unlike GroupCategoriesActivity, which adds a second
        // argument.
        return new GetVegetableCategoryRequest(category.id);
    }

    @Override
    public SaveCategoryToHistoryRequest saveCategoryToHistoryRequest() {
        // pickedCategory is null until a tag is tapped, and a cached user is required for the user
        // id.
        String userId=WowApplication.getUserInfo().userId;
        VegetableCategoryModel pickedCategory= this.pickedCategory;
        return new SaveCategoryToHistoryRequest(userId,pickedCategory);
    }

    /**
     * Loading and retry states have no visual effect on this screen.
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
        // Errors are shown the same way as info messages, as a toast.
        showInfo(message);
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
     * Holds the category from the latest tag tap, read by saveCategoryToHistoryRequest.
     */
    private VegetableCategoryModel pickedCategory;
}
