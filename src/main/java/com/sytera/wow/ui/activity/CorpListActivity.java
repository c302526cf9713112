/*
 * Shows a searchable list of organizations of one CorpType chosen by the caller. onCreate sets the
 * title and search hint for that type, binds the views, then builds a CorpListPresenter that reads
 * its query from getRequest. The presenter loads once at start and again on every edit of the
 * search box. The request combines a type code, the search text and the user id when logged in.
 * Tapping a row opens the detail screen for that item.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.CorpListPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.util.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;

/**
 * <p>
 * 企业列表页面
 */
public class CorpListActivity extends PullToRefreshLoadListActivity<CorpModel, GetOrganizationListRequest> {

  //region Fields
  private static final String KEY_CORP_TYPE = "corp_type";

  /**
   * Created in onCreate and destroyed in onDestroy; the null check there covers an activity that
   * ends before it is created.
   */
  private CorpListPresenter presenter;
  private CorpType corpType;
  private TextWatcher textWatcher;
  //endregion

  //region Widgets
  @Bind(R.id.edtSearch) EditText edtSearch;
  @Bind(R.id.ivDeleteText) ImageView ivDeleteText;
  @Bind(R.id.pullRefreshListView) PullToRefreshMultiStateListView multiStateListView;
  //endregion

  //region Life cycle
  public static Intent getCallingIntent(Context context, CorpType corpType) {
    Intent callingIntent = new Intent(context, CorpListActivity.class);
    callingIntent.putExtra(KEY_CORP_TYPE, corpType);

    return callingIntent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_corp_list);
    ButterKnife.bind(this);

    // The type arrives as a serializable extra from getCallingIntent. A value matching none of the
    // three branches below keeps the default title and hint.
    corpType = (CorpType) getIntent().getExtras().get(KEY_CORP_TYPE);

    if (corpType == CorpType.ColdStorage) {
      setTitle("冷库");
      edtSearch.setHint("请输入想要查找的冷库...");
    } else if (corpType == CorpType.Distributor) {
      setTitle("经销商");
      edtSearch.setHint("请输入想要查找的经销商...");
    } else if (corpType == CorpType.PlantFactory) {
      setTitle("种苗厂");
      edtSearch.setHint("请输入想要查找的种苗厂...");
    }

    // Runs after ButterKnife.bind, because initializeViews uses multiStateListView.
    initializeViews();

    presenter = new CorpListPresenter(InstanceContainer.instance().getCorpListUseCase());
    presenter.setView(this);

    presenter.load();

    // The watcher is attached only after the first load, so the hint and title set above do not
    // trigger a second request.
    SearchByOrg();
  }

  private void SearchByOrg(){
    textWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Every keystroke starts a new full load that uses the current text as the name filter.
      // Emptying the box reloads the unfiltered list and hides the clear icon.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          ivDeleteText.setVisibility(View.VISIBLE);
        } else {
          ivDeleteText.setVisibility(View.GONE);
        }
        presenter.load();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    };

    edtSearch.addTextChangedListener(textWatcher);

    ivDeleteText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing the text fires onTextChanged, which already hides the icon and reloads the
        // list. The explicit hide that follows repeats this.
        edtSearch.setText("");
        ivDeleteText.setVisibility(View.GONE);
      }
    });
  }

  @Override protected void initializeViews() {
    super.initializeViews();
    // The two true flags pause image loading during both touch scrolling and fling.
    multiStateListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
        true, true));
  }

  @Override protected void onDestroy() {
    if (presenter != null) {
      presenter.destroy();
    }
    super.onDestroy();
  }
  //endregion

  //region LazyLoadDataListView methods
  @Override protected boolean moreLoadEnable() {
    // Paging is off, so each load brings back the whole filtered list.
    return false;
  }

  @Override protected PullToRefreshMultiStateListView swipeRefreshLayout() {
    return multiStateListView;
  }

  @Override protected UniversalAdapter<CorpModel> createAdapter() {
    return new UniversalAdapter<CorpModel>(this, R.layout.image1_text_3r_1c_lv_item,
        new ArrayList<CorpModel>()) {

      @Override public void convert(ViewHolder holder, CorpModel item) {

        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        tv1.setText(item.companyName);

        TextView tv4 = (TextView) holder.getView(R.id.tv4);
        String typename = "";
        // Appends a unit label to the branch name. For example, name "X" becomes "X采购部" for
        // ColdStorage and "X销售点" for Distributor; PlantFactory adds nothing.
        if (corpType == CorpType.ColdStorage) {
          typename = "采购部";
        } else if (corpType == CorpType.Distributor) {
          typename = "销售点";
        } else if (corpType == CorpType.PlantFactory) {
          typename = "";
        }
        tv4.setText(item.name + typename);

        ImageView imgLogo = (ImageView) holder.getView(R.id.imageView);
        // A missing logo URL falls back to the bundled asset image.
        ImageLoadUtils.displayCircleImage(Validation.isNullOrEmpty(item.logoUrl)? "assets://corp_sample.png" : item.logoUrl, imgLogo);

        holder.setText(R.id.tv3, "地址：" + (Validation.isNullOrEmpty(item.address)? "" : item.address));

        // Picks one contact line in priority order: contact, then telephone tagged (电话), then fax
        // tagged (传真), then email, and finally 暂无. For example, with contact empty and tel "123",
        // the row reads "联系方式：123（电话）".
        if (Validation.isNotNullOrEmpty(item.contact)) {
          holder.setText(R.id.tv2, "联系方式：" + item.contact);
        } else {
          if (Validation.isNotNullOrEmpty(item.tel)) {
            holder.setText(R.id.tv2, "联系方式：" + item.tel + "（电话）");
          } else if (Validation.isNotNullOrEmpty(item.fax)) {
            holder.setText(R.id.tv2, "联系方式：" + item.fax + "（传真）");
          } else if (Validation.isNotNullOrEmpty(item.email)) {
            holder.setText(R.id.tv2, "联系方式：" + (Validation.isNullOrEmpty(item.email)? "" : item.email));
          } else {
            holder.setText(R.id.tv2, "联系方式：暂无");
          }
        }
      }
    };
  }

  @Override protected void onListItemClick(int position, CorpModel item) {
    // Passes corpType along so the detail screen knows which category the id belongs to.
    getNavigator().navigateToCorpDetail(this, item.id, corpType);
  }

  @Override protected void onLoadData() {
    presenter.load();
  }

  @Override public GetOrganizationListRequest getRequest() {
    GetOrganizationListRequest request = new GetOrganizationListRequest();
    // Anonymous users send the request with userId left at its default.
    if (isLogined()) {
      request.userId = WowApplication.getUserInfo().userId;
    }
    // Maps the category to the server type code: ColdStorage 2, Distributor 3, PlantFactory 5. Any
    // other value leaves type at its default.
    if (corpType == CorpType.ColdStorage) {
      request.type = 2;
    } else if (corpType == CorpType.Distributor) {
      request.type = 3;
    } else if (corpType == CorpType.PlantFactory) {
      request.type = 5;
    }

    // The current search text is the name filter, and it is an empty string when the box is empty.
    request.name = edtSearch.getText().toString();

    return request;
  }
  //endregion
}
