/*
 * Shows one news list. It always requests category 0 through a HeadlineListPresenter and pages
 * with the same last-infoId cursor as InformationListActivity. Rows are drawn by its own adapter,
 * which never shows a favourite toggle. onCreate sets the layout, binds and initialises the views,
 * and only then creates the presenter and loads the first page. Refreshes and later pages go
 * through onLoadData, and each delivered page moves the cursor in load.
 */
package com.sytera.wow.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequestBase;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.presenter.HeadlineListPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ListHeadlineActivity extends PullToRefreshLoadListActivity<InformationLiteModel, GetInformationListRequestBase> {

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,ListHeadlineActivity.class);
        return intent;
    }

    /**
     * Page size sent as take in every request.
     */
    private static final int TAKE_NUM = 20;
    /**
     * Cursor holding the infoId of the last delivered item, not an item count; 0 asks for the
     * first page.
     */
    private int skip = 0;
    private int lastTake = 0;

    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    protected HeadlineListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list_headline);
        // Bind must follow setContentView so that the list view exists, and precede
        // initializeViews, which attaches a listener to it.
        ButterKnife.bind(this);

        setTitle("新闻");

        initializeViews();

        // The presenter is created after the views are ready and is asked to load at once, so the
        // first page arrives in an initialised list.
        presenter = new HeadlineListPresenter(InstanceContainer.instance().getInformationListUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Image loading pauses while the list is scrolled or flung and resumes when it settles.
        multiStateListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<InformationLiteModel> createAdapter() {
        return new InformationListAdapter(this,R.layout.image1_text2_lv_item, new ArrayList<>());
    }

    @Override
    protected void onListItemClick(int position, InformationLiteModel data) {

    }

    @Override
    public GetInformationListRequestBase getRequest() {
        // Only a More load keeps the cursor. For example, after a page ending at infoId 812 a More
        // load sends skip 812, while a refresh sends skip 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More){
            skip = 0;
        }

        GetInformationListRequest getInformationListRequest = new GetInformationListRequest();
        getInformationListRequest.userId = application.getUserInfo().userId;
        // Category is fixed at 0 here, unlike the category lists, which take it from the intent.
        getInformationListRequest.category = 0;
        getInformationListRequest.skip = skip;
        getInformationListRequest.take = TAKE_NUM;

        return getInformationListRequest;
    }

    @Override
    protected void onLoadData() {
        // Used for both refresh and More; getRequest reads the load mode to pick the cursor.
        presenter.load();    
    }

    @Override
    public void load(List<InformationLiteModel> data) {
        super.load(data);
        // as in InformationListActivity: the id of the last loaded item is the next page's cursor
        if (data.size() > 0) {
            lastTake = data.size();
            skip = data.get(lastTake - 1).infoId;
        }
    }

    /**
     * Fills the same row layout as the category lists but with a different content colour and
     * placeholder, and no toggle.
     */
    class InformationListAdapter extends UniversalAdapter<InformationLiteModel> {

        public InformationListAdapter(Context context, int mLayoutId, List<InformationLiteModel> mDatas) {
            super(context, mLayoutId, mDatas);
        }

        @Override
        public void convert(ViewHolder holder, final InformationLiteModel data) {
            holder.setText(R.id.tv_r1_right, CommonUtils.formatDisplayTime(data.issuesTime));

            TextView tv_r2_left = holder.getView(R.id.tv_r2_left);
            tv_r2_left.setText(data.content);
            tv_r2_left.setTextColor(getResources().getColor(R.color.main_font));

            TextView tvTitle = holder.getView(R.id.tv_r1_left);
            tvTitle.setText(data.title);
            tvTitle.setTextColor(getResources().getColor(R.color.table_content));

            ImageView imageView = holder.getView(R.id.imageView);
            String url = data.imageUri;
            // A null or empty image URI shows a bundled news placeholder from assets.
            if (Validation.isNullOrEmpty(data.imageUri)){
                url = "assets://news_5.png";
            }
            ImageLoadUtils.displayImage(url, imageView);

            TextView tv_r2_right = holder.getView(R.id.tv_r2_right);

            // The toggle slot in the shared row layout is always hidden here.
            tv_r2_right.setVisibility(View.GONE);
        }
    }
}
