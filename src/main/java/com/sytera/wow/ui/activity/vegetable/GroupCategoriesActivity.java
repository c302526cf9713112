/*
 * Second level of a vegetable category picker. It receives a parent VegetableCategory through the
 * intent, has the presenter load its children, and shows each child as a list row with that
 * child's sub-categories as tags. Tapping a tag either opens a deeper screen through the navigator
 * or records the pick. Recording a pick sets pickedCategory, asks the presenter to save it to
 * history, then returns RESULT_OK with a vegetable_category extra and finishes. The presenter's
 * requests come from getVegetableCategoryRequest and saveCategoryToHistoryRequest, both built from
 * this screen's state.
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
import com.sytera.wow.presenter.GroupVegetableCategoriesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NoScrollListView;
import com.sytera.wow.ui.widget.flowlayout.FlowLayout;
import com.sytera.wow.ui.widget.flowlayout.TagAdapter;
import com.sytera.wow.ui.widget.flowlayout.TagFlowLayout;
import com.sytera.wow.view.vegetable.GroupCategoriesView;

import java.util.ArrayList;
import java.util.List;

public class GroupCategoriesActivity extends BaseActivity implements GroupCategoriesView {

    /**
     * The whole category is stored as a Serializable, because onCreate needs both its id for
     * loading and its name for the title.
     */
    public static Intent getCallingIntent(Context context, VegetableCategory category) {
        Intent callingIntent = new Intent(context, GroupCategoriesActivity.class);
        callingIntent.putExtra(EXTRA_CATEGORY, category);
        return callingIntent;
    }

    @Bind(R.id.lvCategories)
    NoScrollListView lvCategories;

    /**
     * Despite the key's text, the value under it is the full serialized VegetableCategory.
     * LeastCategoriesActivity uses the same key string.
     */
    private final static String EXTRA_CATEGORY = "category_id";
    private VegetableCategory category;

    private GroupVegetableCategoriesPresenter presenter;

    private VegetableCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable_group_categories);
        ButterKnife.bind(this);

        // Starting this screen without the extra fails here, since onCreate reads extras and the
        // category without checks.
        this.category = (VegetableCategory) getIntent().getExtras().getSerializable(EXTRA_CATEGORY);
        initTitleBar(category.name);

        // The list starts empty, and rows appear only when the presenter delivers categories to
        // loadCategories.
        adapter = new VegetableCategoryAdapter(this, R.layout.flow_layout, new ArrayList<>());
        lvCategories.setAdapter(adapter);

        // setView must run before load so the presenter has a view to read its request from and to
        // deliver categories to.
        presenter = new GroupVegetableCategoriesPresenter(InstanceContainer.instance().getVegetableCategoriesUseCase(),InstanceContainer.instance().saveHistoryVegetableCategoryUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a category picked on a deeper level is passed back to the caller
        if (resultCode == RESULT_OK && requestCode == 7001) {
            // The data intent is forwarded unchanged, so the vegetable_category extra from the
            // deeper screen reaches this screen's caller as is. Other request or result codes
            // leave this screen open.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void loadCategories(List<VegetableCategoryModel> categories) {
        // Loaded children are appended to the adapter, which refreshes the rows.
        adapter.addItems(categories);
    }

    @Override
    public GetVegetableCategoryRequest getVegetableCategoryRequest() {
        // Unlike LeastCategoriesActivity, which passes only the id, this request adds a second
        // argument of 2 alongside the parent id.
        return new GetVegetableCategoryRequest(category.id, 2);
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

    @Override
    public SaveCategoryToHistoryRequest saveCategoryToHistoryRequest() {
        // pickedCategory is set by the tag click just before saveHistoryVegetable, so it is null
        // until a leaf is tapped. A cached user is also required here.
        String userId=WowApplication.getUserInfo().userId;
        VegetableCategoryModel pickedCategory= this.pickedCategory;
        return new SaveCategoryToHistoryRequest(userId,pickedCategory);
    }

    /**
     * Each row shows one child group: its name in tvGoupCategory and its own sub-categories as
     * clickable tags.
     */
    public class VegetableCategoryAdapter extends UniversalAdapter<VegetableCategoryModel> {
        public VegetableCategoryAdapter(Context context, int layoutId, List<VegetableCategoryModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, VegetableCategoryModel item) {
            // Rows are recycled, so every per-row setting, including the background and the flow
            // layout's visibility, is applied again on each convert.
            holder.getConvertView().setBackgroundResource(R.color.white);
            TextView textView = (TextView) holder.getView(R.id.tvGoupCategory);
            textView.setText(item.name);

            final TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.flowLayout);
            // Tags appear only when subCount is positive and subs is non-empty. Otherwise the flow
            // layout is hidden explicitly, because a recycled row may still be visible from an
            // earlier item.
            if (item.subCount > 0 && item.subs.size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(new TagAdapter<VegetableCategoryModel>(item.subs) {
                    @Override
                    public View getView(FlowLayout parent, int position, VegetableCategoryModel category) {
                        // The tag is inflated against flowLayout without being attached, so the
                        // flow layout adds it itself.
                        TextView tv = (TextView) LayoutInflater.from(VegetableCategoryAdapter.this.context).inflate(R.layout.tag, flowLayout, false);
                        tv.setText(category.name);
                        return tv;
                    }
                });

                // The row position is kept in the view tag, because the click listener receives
                // only the flow layout. The tag's position then indexes that group's subs; for
                // example, tapping tag 3 in row 1 resolves to getItem(1).subs.get(3).
                flowLayout.setTag(holder.getPosition());

                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        int pos = (int) (Integer) parent.getTag();
                        VegetableCategoryModel parentCategory = (VegetableCategoryModel) getItem(pos);
                        VegetableCategoryModel model = parentCategory.subs.get(position);
                        VegetableCategory vc = new VegetableCategory(model.id, model.name);
                        // A sub with its own children opens the deeper screen while this one stays
                        // open for its result. A sub without children is the final pick.
                        if (model.subCount > 0) {
                            getNavigator().navigateToLeastVegetableCategories(GroupCategoriesActivity.this, vc);
                        } else {
                            // pickedCategory must be set before saveHistoryVegetable, because
                            // saveCategoryToHistoryRequest reads it.
                            pickedCategory = model;
                            presenter.saveHistoryVegetable();
                            Intent intent = new Intent();
                            intent.putExtra("vegetable_category", vc);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        return false;
                    }
                });
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the leaf category from the latest tag tap, and is shared with
     * saveCategoryToHistoryRequest.
     */
    private VegetableCategoryModel pickedCategory;
}
