/*
 * Runs a paged list of information items for the category screens. It reads a category and a list
 * source from the launching intent and builds one of three paged request types from them. An
 * InformationListPresenter fetches each page and hands it to load, which also moves the paging
 * cursor. Subclasses supply the layout and the list view, and they must call initialize only after
 * their views are ready. Each row's favourite toggle goes through the presenter, whose
 * addInformationToFav and removeInformationFromFav callbacks update the adapter at the reported
 * position. Results from the detail screen write the favourite flag back into the row.
 */
package com.sytera.wow.ui.activity.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequestBase;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.presenter.InformationListPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.info.InformationListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class InformationListActivity extends PullToRefreshLoadListActivity<InformationLiteModel, GetInformationListRequestBase> implements InformationListView {

    /**
     * Intent extra keys that the subclasses' getCallingIntent builders fill in and that onCreate
     * reads once.
     */
    protected static final String KEY_INFO_CATEGORY = "info_category";
    protected static final String KEY_INFO_LIST_SOURCE = "info_list_source";

    /**
     * Page size sent as take in every request.
     */
    private static final int TAKE_NUM = 20;
    /**
     * Chooses the list kind: 0 builds a GetInformationListRequest, 1 a GetMyInformationListRequest
     * and 3 a GetFavInformationListRequest. It also decides what a row tap does, whether the
     * toggle shows and how an unfavourite appears.
     */
    protected int source = 0;
    /**
     * Category sent with every request; it stays -1 when the intent carries none.
     */
    protected int category = -1;
    protected InformationListPresenter presenter;

    /**
     * Request code that onActivityResult matches to recognise a return from the detail screen.
     */
    private static final int DETAIL_REQUEST_CODE = 100;

    /**
     * Paging cursor. It is not an item count but the infoId of the last item delivered to load,
     * and it is reset to 0 for any load that is not More.
     */
    private int skip = 0;
    private int lastTake = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here so that subclasses can bind views right after super.onCreate. The
        // extras are read next, before any subclass uses category to choose a title.
        setContentView(getLayoutId());

        category = getIntent().getExtras().getInt(KEY_INFO_CATEGORY, -1);
        source = getIntent().getExtras().getInt(KEY_INFO_LIST_SOURCE, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns from the detail screen are applied. The returned position was
        // already reduced by one in onListItemClick, so it indexes getData directly.
        if (requestCode == DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            InformationDetailActivity.InformationDetailCondition detailCondition = (InformationDetailActivity.InformationDetailCondition)data.getSerializableExtra("detail_return");
            InformationLiteModel liteModel = adapter.getData().get(detailCondition.position);
            liteModel.isFav = detailCondition.isFav;
            adapter.notifyDataSetChanged();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Must run after the subclass has bound and initialised its views, because it sets this
     * activity as the presenter's view and asks for the first page at once.
     */
    protected void initialize() {

        presenter = new InformationListPresenter(InstanceContainer.instance().getInformationListUseCase(),
                InstanceContainer.instance().getMyInformationListUseCase(),InstanceContainer.instance().getFavInformationListUseCase(),
                InstanceContainer.instance().addInformationToFavUseCase(),InstanceContainer.instance().removeInformationFromFavUseCase());

        presenter.setView(this);
        presenter.loadData();
    }

    protected abstract void initFilterView();

    @Override
    protected UniversalAdapter<InformationLiteModel> createAdapter() {
        // Each row uses the image-with-two-text-lines layout; the adapter starts empty and is
        // filled through load.
        return new InformationListAdapter(this,R.layout.image1_text2_lv_item, new ArrayList<>());
    }

    @Override
    protected void onListItemClick(int position, InformationLiteModel data) {

        // Source 1 opens the edit screen in modify mode without waiting for a result, so nothing
        // is written back. Every other source opens the detail screen for a result.
        if (source == 1){
            int informationId = data.infoId;
            Integer category = data.category;
            Date issuesTime = data.issuesTime;
            String userId = application.getUserInfo().userId;

            EditInformationActivity.InformationDetailCondition detailCondition = new EditInformationActivity.InformationDetailCondition(informationId,category,issuesTime,userId);
            Intent intent = EditInformationActivity.getCallingIntent(this,data.category, InformationEditType.MODIFY,detailCondition);
            startActivity(intent);

        }else {
            int informationId = data.infoId;
            Integer category = data.category;
            Date issuesTime = data.issuesTime;
            String userId = application.getUserInfo().userId;
            boolean isFavorite = data.isFav;

            // the list position counts the list's header row; the adapter row is one less
            InformationDetailActivity.InformationDetailCondition detailCondition = new InformationDetailActivity.InformationDetailCondition(informationId,category,issuesTime,userId,isFavorite,position - 1);
            getNavigator().navigateToInfoDetailActivityForResult(this,DETAIL_REQUEST_CODE,detailCondition);
        }

    }

    @Override
    public GetInformationListRequestBase getRequest() {
        // Any load mode other than More restarts at the first page. For example, after a page
        // ending at infoId 537, a More load sends skip 537 while a refresh sends skip 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More){
            skip = 0;
        }

        GetInformationListRequestBase getInformationListRequestBase = null;

        // Each branch fills the same four fields on its own request type. For a source other than
        // 0, 1 or 3 the method returns null.
        if (source == 0){

            getInformationListRequestBase = new GetInformationListRequest();
            ((GetInformationListRequest)getInformationListRequestBase).userId = application.getUserInfo().userId;
            ((GetInformationListRequest)getInformationListRequestBase).category = category;
            ((GetInformationListRequest)getInformationListRequestBase).skip = skip;
            ((GetInformationListRequest)getInformationListRequestBase).take = TAKE_NUM;


        }else if (source == 1){
            getInformationListRequestBase = new GetMyInformationListRequest();
            ((GetMyInformationListRequest)getInformationListRequestBase).userId = application.getUserInfo().userId;
            ((GetMyInformationListRequest)getInformationListRequestBase).category = category;
            ((GetMyInformationListRequest)getInformationListRequestBase).skip = skip;
            ((GetMyInformationListRequest)getInformationListRequestBase).take = TAKE_NUM;

        }else if (source == 3){
            getInformationListRequestBase = new GetFavInformationListRequest();
            ((GetFavInformationListRequest)getInformationListRequestBase).userId = application.getUserInfo().userId;
            ((GetFavInformationListRequest)getInformationListRequestBase).category = category;
            ((GetFavInformationListRequest)getInformationListRequestBase).skip = skip;
            ((GetFavInformationListRequest)getInformationListRequestBase).take = TAKE_NUM;

        }

        return getInformationListRequestBase;
    }

    @Override
    protected void onDestroy() {
        // presenter is created only in initialize, so it can still be null if the activity is
        // destroyed before that ran.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onLoadData() {
        // Refreshes and later pages take the same presenter path as the first load; getRequest
        // decides whether the cursor restarts.
        presenter.loadData();
    }

    @Override
    public void load(List<InformationLiteModel> data) {
        // The base class takes the page first. The cursor moves only for a non-empty page, so an
        // empty page leaves skip unchanged.
        super.load(data);
        if (data.size() > 0){
            lastTake = data.size();
            // the id of the last loaded item is the cursor for the next page
            skip = data.get(lastTake - 1).infoId;
        }
    }

    @Override
    public void addInformationToFav(int position) {
        showInfo("收藏成功");
        // Sets the flag and redraws so the toggle text switches to its remove form.
        InformationLiteModel liteModel = adapter.getItem(position);
        liteModel.isFav = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeInformationFromFav(int position) {

        showInfo("已取消收藏");
        // In the source 0 list the row stays and only its flag and toggle text change. In the
        // source 3 list the row is removed. Any other source changes nothing on screen.
        if (source == 0){
            InformationLiteModel liteModel = adapter.getItem(position);
            liteModel.isFav = false;
            adapter.notifyDataSetChanged();
        }else if (source == 3){
            adapter.removeItem(position);
        }

    }

    /**
     * Row adapter for every subclass. Its toggle reads the outer source, presenter and
     * application, so it works only inside an InformationListActivity.
     */
    protected class InformationListAdapter extends UniversalAdapter<InformationLiteModel> {

        public InformationListAdapter(Context context, int mLayoutId, List<InformationLiteModel> mDatas) {
            super(context, mLayoutId, mDatas);
        }

        @Override
        public void convert(ViewHolder holder, final InformationLiteModel data) {
            holder.setText(R.id.tv_r1_right, CommonUtils.formatDisplayTime(data.issuesTime));

            TextView tv_r2_left = holder.getView(R.id.tv_r2_left);
            tv_r2_left.setText(data.content);
            tv_r2_left.setTextColor(getResources().getColor(R.color.red));

            TextView tvTitle = holder.getView(R.id.tv_r1_left);
            tvTitle.setText(data.title);
            tvTitle.setTextColor(getResources().getColor(R.color.table_content));

            ImageView imageView = holder.getView(R.id.imageView);
            String url = data.imageUri;
            // A null or empty image URI shows a bundled placeholder from assets instead.
            if (Validation.isNullOrEmpty(data.imageUri)){
                url = "assets://empty_1.png";
            }
            ImageLoadUtils.displayImage(url, imageView);

            TextView tv_r2_right = holder.getView(R.id.tv_r2_right);

            // Sources 1 and 3 hide the favourite toggle. For other sources the toggle shows the
            // current state and sends the opposite request.
            if (source == 1 || source == 3){
                tv_r2_right.setVisibility(View.GONE);
            }else {
                tv_r2_right.setVisibility(View.VISIBLE);
                tv_r2_right.setTextColor(getResources().getColor(R.color.maincolor));
                tv_r2_right.setText(data.isFav ? "-取消" : "+收藏");
                // The click handler looks the item up again by this tagged position and passes the
                // same position to the presenter. The presenter hands it back to
                // addInformationToFav or removeInformationFromFav.
                tv_r2_right.setTag(holder.getPosition());
                tv_r2_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer position = (Integer)view.getTag();
                        InformationLiteModel liteModel = getItem(position);

                        // The item's current flag picks the request; only the add request also
                        // carries issuesTime.
                        if (liteModel.isFav){
                            RemoveInformationFromFavRequest removeInformationFromFavRequest = new RemoveInformationFromFavRequest();
                            removeInformationFromFavRequest.userId = application.getUserInfo().userId;
                            removeInformationFromFavRequest.category = liteModel.category;
                            removeInformationFromFavRequest.infoId = liteModel.infoId;
                            presenter.removeInformationFromFav(removeInformationFromFavRequest,position);
                        }else {
                            AddInformationToFavRequest addInformationToFavRequest = new AddInformationToFavRequest();
                            addInformationToFavRequest.userId = application.getUserInfo().userId;
                            addInformationToFavRequest.category = liteModel.category;
                            addInformationToFavRequest.infoId = liteModel.infoId;
                            addInformationToFavRequest.issuesTime = liteModel.issuesTime;
                            presenter.addInformationToFav(addInformationToFavRequest,position);
                        }

                    }
                });
            }

        }
    }
}
