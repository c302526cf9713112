/*
 * Runs the home screen, which shows a flipping image marquee with dot indicators, a grid of
 * function shortcuts and a short list of headlines. onCreateView inflates and binds the layout
 * once and builds the adapters and the presenter once. On every call it then asks the presenter to
 * load the custom functions and the headlines, and the presenter answers through the MainView
 * callbacks that refill the adapters. A grid tap is routed by the function's id: Integer.MIN_VALUE
 * opens the function selector, ids below -100 open the fixed screens, and any other id goes to
 * navigateToCustomFunctions, which dispatches by range of hundreds. currentMarqueeImage is shared
 * between the flipper's animation listener, which sets it, and the dot adapter, which reads it to
 * highlight one dot.
 */
package com.sytera.wow.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.response.LnkModel;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.info.MarqueeImageModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.MainPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends MainBaseFragment implements MainView {

    /**
     * Request code passed when opening the sales screens for ids 301 to 310.
     */
    private static final int REQUEST_CODE_SALE = 900;
    /**
     * Cached root view, kept across onCreateView calls so views, adapters and presenter are built
     * only the first time.
     */
    private View rootView;

    /**
     * Fixed shortcuts use negative ids below this bound, and the grid click tests id <
     * FUNCTION_FIXED_MAX. For example, -102 < -100 selects the cold-storage case, while -100
     * itself would not pass the test.
     */
    private static final int FUNCTION_FIXED_MAX = -100;
    private static final int FUNCTION_COLD_STORAGE = -102;
    private static final int FUNCTION_DISTRIBUTOR = -103;
    private static final int FUNCTION_PLANT_FACTORY = -104;
    private static final int FUNCTION_ISSUES = -105;

    private MainPresenter presenter;

    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @Bind(R.id.lvHeadlines)
    ListView lvHeadlines;

    @Bind(R.id.gvFunctions)
    GridView gvFunctions;

    @Bind(R.id.gvDots)
    GridView gvDots;

    /**
     * Position of the marquee image now shown. The dot adapter compares each position with this
     * value to pick the highlighted dot.
     */
    private int currentMarqueeImage = 0;

    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds, builds the views and creates the presenter; later
        // calls reuse all of them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
            ButterKnife.bind(this, rootView);
            initialViews();
            presenter = new MainPresenter(InstanceContainer.instance().getSelectFunctionListUseCase(),
                    InstanceContainer.instance().getInformationListUseCase(),
                    InstanceContainer.instance().getFunctionsByUserTypeUseCase(),
                    InstanceContainer.instance().saveSelectedFunctionUseCase(),
                    InstanceContainer.instance().getCachedHeadlineListUseCase());
            presenter.setView(this);
        }

        // A View can have only one parent, so the cached root is detached from any previous
        // container before it is returned. Adding it again while it is still attached would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // These loads run on every onCreateView, not only the first, so the grid and headlines
        // refresh each time the view is recreated.
        presenter.loadCustomFunctions();
        presenter.loadHeadlineList();
        return rootView;
    }

    private MarqueeDotAdapter dotAdapter;

    private void initialViews() {
        // Timed flipping every 4000 ms once startFlipping is called in loadMarqueeImages.
        viewFlipper.setFlipInterval(4000);
        viewFlipper.setInAnimation(getContext(), R.anim.flipper_left_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.flipper_left_out);
        // The listener is on the in-animation, so it fires after each new image has slid in and
        // the dots can follow the flipper.
        viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View view = viewFlipper.getCurrentView();
                // The tag is the Integer position that loadMarqueeImages set on each ImageView.
                // For example, the third image carries 2, so the third dot is highlighted.
                Integer idx = (Integer) view.getTag();
                currentMarqueeImage = idx.intValue();
                dotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The dot adapter must exist before loadMarqueeImages runs, because that method clears and
        // refills it.
        dotAdapter = new MarqueeDotAdapter();
        gvDots.setAdapter(dotAdapter);
        // Three bundled images from assets fill the marquee at start, each with an empty second
        // field.
        List<MarqueeImageModel> models = new ArrayList<>();
        models.add(new MarqueeImageModel("assets://main_flipp_1.jpg", ""));
        models.add(new MarqueeImageModel("assets://main_flipp_2.jpg", ""));
        models.add(new MarqueeImageModel("assets://main_flipp_3.jpg", ""));
        loadMarqueeImages(models);

        // Each grid cell shows the function's name and sets its icon from a drawable resource id.
        customFunctionAdapter = new UniversalAdapter<FunctionModel>(getContext(), R.layout.image_text, new ArrayList<FunctionModel>()) {
            @Override
            public void convert(ViewHolder holder, FunctionModel item) {
                holder.setText(R.id.textView, item.getName());
                ImageView imageView = (ImageView) holder.getView(R.id.imageView);
                imageView.setImageResource(item.getIcon());
            }
        };

        gvFunctions.setAdapter(customFunctionAdapter);
        gvFunctions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FunctionModel model = (FunctionModel) customFunctionAdapter.getItem(position);
                // Integer.MIN_VALUE is the id given to the trailing add entry by createAddLnk; it
                // opens the function selector with 2002.
                if (model.getId() == Integer.MIN_VALUE) {
                    getNavigator().navigateToFunctionSelector(getActivity(), 2002);
                } else if (model.getId() < FUNCTION_FIXED_MAX) {
                    switch (model.getId()) {
                        case FUNCTION_ISSUES:
                            getNavigator().navigateToMyIssuesInformationList(getContext());
                            break;
                        case FUNCTION_PLANT_FACTORY:
                            getNavigator().navigateToCorpList(getContext(), CorpType.PlantFactory);
                            break;
                        case FUNCTION_DISTRIBUTOR:
                            getNavigator().navigateToCorpList(getContext(), CorpType.Distributor);
                            break;
                        case FUNCTION_COLD_STORAGE:
                            getNavigator().navigateToCorpList(getContext(), CorpType.ColdStorage);
                            break;
                    }
                } else {
                    MainFragment.this.navigateToCustomFunctions(model.getId());
                }
            }
        });

        // The grid starts with the five fixed entries and the add entry, before the presenter
        // delivers the user's selected functions.
        customFunctionAdapter.addItems(createFixedFunctions());
        customFunctionAdapter.addItem(createAddLnk());

        headlineAdapter = new UniversalAdapter<InformationLiteModel>(getContext(), R.layout.simple_list_item_3, new ArrayList<InformationLiteModel>()) {
            @Override
            public void convert(ViewHolder holder, InformationLiteModel item) {
                // An empty or null title is shown as an empty string, and the issue time is
                // formatted by CommonUtils.
                holder.setText(R.id.tvLeft, TextUtils.isEmpty(item.title) ? "" : item.title)
                        .setText(R.id.tvRight, CommonUtils.formatDisplayTime(item.issuesTime));
            }
        };
        lvHeadlines.setAdapter(headlineAdapter);
        // Tapping any headline opens the full headline list; the tapped position is not used.
        lvHeadlines.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getNavigator().navigateToHeadlineList(getContext());
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public UserIdUserTypeRequest getFunctionRequest() {
        // logged out (as in MyFragment) no user id and no user type
        UserModel user = WowApplication.getUserInfo();
        // With no user info, the request carries a null userId and user type 0.
        UserIdUserTypeRequest request = new UserIdUserTypeRequest(user == null ? null : user.userId, user == null ? 0 : user.userType);
        return request;
    }

    @Override
    public GetInformationListRequest getInformationListRequest() {
        GetInformationListRequest request = new GetInformationListRequest();
        // A guest gets a null userId. The request asks for category 0, starting at skip 0 and
        // taking 5 items.
        request.userId = WowApplication.isLogined() ? WowApplication.getUserInfo().userId : null;
        request.category = 0;
        request.skip = 0;
        request.take = 5;
        return request;
    }

    /**
     * Left empty: this screen shows no loading, retry or progress state.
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
        // Errors are shown the same way as information, as a short toast.
        showInfo(message);
    }

    @Override
    public void showInfo(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    private UniversalAdapter<FunctionModel> customFunctionAdapter;
    private UniversalAdapter<InformationLiteModel> headlineAdapter;

    @Override
    public void loadSelectFunctionList(List<FunctionModel> models) {
        // The grid is rebuilt in a fixed order: the fixed entries, then the presenter's models,
        // then the add entry, so the add tile always comes last.
        customFunctionAdapter.clear();
        customFunctionAdapter.addItems(createFixedFunctions());
        customFunctionAdapter.addItems(models);
        customFunctionAdapter.addItem(createAddLnk());
    }

    @Override
    public void loadInformationList(List<InformationLiteModel> models) {
        headlineAdapter.clear();
        headlineAdapter.addItems(models);
    }

    @Override
    public void loadMarqueeImages(List<MarqueeImageModel> models) {
        // The dots and the flipper children are both cleared and then refilled in the same loop,
        // so dot i and child i always refer to the same image.
        dotAdapter.clear();
        viewFlipper.removeAllViews();
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            // This tag is read back by the animation listener to update currentMarqueeImage.
            imageView.setTag(i);
            MarqueeImageModel model = models.get(i);
            // A yellow background is set beneath the image, which ImageLoadUtils fills into the
            // view.
            imageView.setBackgroundResource(R.color.yellow);
            viewFlipper.addView(imageView, params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoadUtils.displayImage(model.image, imageView);
            dotAdapter.add(model);
        }
        // The dots are notified once after the loop, and flipping then starts on the new children.
        dotAdapter.notifyDataSetChanged();
        viewFlipper.startFlipping();
    }

    private LnkModel createAddLnk() {
        // The id Integer.MIN_VALUE is the value the grid click checks to open the function
        // selector.
        return new LnkModel(R.mipmap.bg_main_plus, "添加功能", Integer.MIN_VALUE);
    }

    /**
     * Three entries use negative ids handled directly by the grid click. The ids 216 and 217 are
     * positive, so taps on them go through navigateToCustomFunctions into the 200 range, where 216
     * opens the market supply list.
     */
    private List<FunctionModel> createFixedFunctions() {
        List<FunctionModel> models = new ArrayList<>();

        models.add(new FunctionModel(R.mipmap.bg_main_coldstorage, "冷库", FUNCTION_COLD_STORAGE));
        models.add(new FunctionModel(R.mipmap.bg_main_distributor, "经销商", FUNCTION_DISTRIBUTOR));
        models.add(new FunctionModel(R.mipmap.img_plant_factory, "种苗厂", FUNCTION_PLANT_FACTORY));
        FunctionModel storageGoods = new FunctionModel(R.mipmap.ic_info_sale_bycoldstorage, "冷库供货", 216);
        models.add(storageGoods);
        FunctionModel distributorGoods = new FunctionModel(R.mipmap.ic_info_sale_bydistributor, "销售供货", 217);
        models.add(distributorGoods);

        return models;
    }

    // Function ids are grouped by hundreds; each range opens a group of screens.
    private void navigateToCustomFunctions(int functionId) {
        // Each range's bounds are exclusive, so ids such as 99, 100, 199 or 200 open nothing. An
        // id can match at most one range, and an id with no case in its range also does nothing.
        if (functionId > 0 && functionId < 99) {
            switch (functionId) {
                case 1:
                    getNavigator().navigateToPersonalSaleVegetableInfos(getContext(), 0);
                    break;
                case 2:
                    getNavigator().navigateToSalerSaleVegetableInfos(getContext(), 0);
                    break;
                case 3:
                    getNavigator().navigateToColdStorageSaleVegetableInfos(getContext(), 0);
                    break;
                case 4:
                    getNavigator().navigateToSalerBuyVegetableInfos(getContext(), 0);
                    break;
                case 5:
                    getNavigator().navigateToColdStorageBuyVegetableInfos(getContext(), 0);
                    break;
                case 6:
                    getNavigator().navigateToFindVehicleInfos(getContext(), 0);
                    break;
                case 7:
                    getNavigator().navigateToSourceVehicleInfos(getContext(), 0);
                    break;
                case 8:
                    getNavigator().navigateToPoolOfVehicleInfos(getContext(), 0);
                    break;
                case 9:
                    getNavigator().navigateToRentColdStorageInfos(getContext(), 0);
                    break;
                case 10:
                    getNavigator().navigateToNeedColdStorageInfos(getContext(), 0);
                    break;
            }
        }
        // Ids 101 to 107 all open the information editor in CREATE mode, passing the function id
        // itself.
        if (functionId > 100 && functionId < 199) {
            switch (functionId) {
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    getNavigator().navigateToInformationEdit(getContext(), functionId, InformationEditType.CREATE);
                    break;
            }
        }
        // These screens take the activity rather than the context, except 218, which passes
        // getContext().
        if (functionId > 200 && functionId < 299) {
            switch (functionId) {
                case 201:
                    getNavigator().navigateToMyIssuesInformationList(getActivity());
                    break;
                case 202:
                    getNavigator().navigateToMyFavInformationList(getActivity());
                    break;
                case 203:
                    getNavigator().navigateToMarketMain(getActivity());
                    break;
                case 204:
                    getNavigator().navigateToStatReportCondition(getActivity());
                    break;
                case 205:
                    getNavigator().navigateToTruckMain(getActivity());
                    break;
                case 206:
                    getNavigator().navigateToPointOfSaleMain(getActivity());
                    break;
                case 207:
                    getNavigator().navigateToTransportingMain(getActivity());
                    break;
                case 208:
                    getNavigator().navigateToTransportingMain(getActivity());
                    break;
                case 209:
                    getNavigator().navigateToLogin(getActivity());
                    break;
                case 210:
                    getNavigator().navigateToOrderGoodsHistory(getActivity(), "老板");
                    break;
                case 211:
                    getNavigator().navigateToDistributeHistory(getActivity());
                    break;
                case 212:
                    getNavigator().navigateToVendorOrderCreate(getActivity());
                    break;
                case 213:
                    getNavigator().navigateToVendorOrders(getActivity());
                    break;
                case 214:
                    getNavigator().navigateToVendorBizInPOS(getActivity());
                    break;
                case 216:
                    getNavigator().navigateToMarketSupplyList(getActivity());
                    break;
                case 217:
                    getNavigator().navigateToMarketSalesSupplyList(getActivity());
                    break;
                case 218:
                    getNavigator().navigateToLandMain(getContext());
                    break;
            }
        }
        // The 300 range needs both a point of sale and a gs guid from WowApplication before any
        // screen is opened.
        if (functionId > 300 && functionId < 399) {
            // Sales management needs a selected point of sale and supplier.
            if (WowApplication.getPointOfSaleInfo() == null || WowApplication.getGsGuid() == null) {

                // The confirm button opens the market main screen so the user can choose; the
                // cancel button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("没有选择销售点及供货公司，是否前往销售管理选择？");
                builder.setTitle("确认");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getNavigator().navigateToMarketMain(getActivity());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                // Returning here keeps the switch below from opening a sales screen without the
                // required selection.
                return;
            }
            // Ids 301 to 310 open screens with REQUEST_CODE_SALE; 311 opens without a request
            // code.
            switch (functionId) {
                case 301:
                    getNavigator().navigateToDeliveryMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 302:
                    getNavigator().navigateToLocalPurchaseMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 303:
                    getNavigator().navigateToExchangeMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 304:
                    getNavigator().navigateToLossMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 305:
                    getNavigator().navigateToInventoryMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 306:
                    getNavigator().navigateToOrderGoodsMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 307:
                    getNavigator().navigateToAddSalesNoteMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 308:
                    getNavigator().navigateToSalesHistory(getActivity(), "订单结算", REQUEST_CODE_SALE);
                    break;
                case 309:
                    getNavigator().navigateToSalesHistory(getActivity(), "退货受理", REQUEST_CODE_SALE);
                    break;
                case 310:
                    getNavigator().navigateToSalesClientMain(getActivity(), REQUEST_CODE_SALE);
                    break;
                case 311:
                    getNavigator().navigateToVendorOrderingManage(getActivity());
                    break;
            }
        }

        if (functionId > 400 && functionId < 499) {
            // The mapping does not follow id order: 402 opens type 1, 401 opens type 2 and 403
            // opens type 3.
            if (functionId == 402) {
                getNavigator().navigateToMarketPrice(getContext(), 1);
            } else if (functionId == 401) {
                getNavigator().navigateToMarketPrice(getContext(), 2);
            } else if (functionId == 403) {
                getNavigator().navigateToMarketPrice(getContext(), 3);
            }
        }
    }

    @OnClick(R.id.moreNews)
    void navigateToMoreNews() {
        getNavigator().navigateToHeadlineList(getContext());
    }

    /**
     * Asks the presenter for the functions again; the result arrives through
     * loadSelectFunctionList, which rebuilds the grid.
     */
    public void reloadFunctions() {
        presenter.loadCustomFunctions();
    }

    @Override
    protected void load() {

    }

    /**
     * Draws one dot per marquee image in gvDots, with the count taken from data. The dot at
     * currentMarqueeImage gets oval_2 and all others get oval_1.
     */
    class MarqueeDotAdapter extends BaseAdapter {

        private List<MarqueeImageModel> data = new ArrayList<>();

        public MarqueeDotAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public MarqueeImageModel getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is created only when there is nothing to recycle. Because recycled cells
            // keep their old background, both branches below set it on every call.
            if (convertView == null) {
                LinearLayout view = new LinearLayout(MainFragment.this.getContext());
                // Each dot is an empty LinearLayout sized 18 by 18 pixels.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(18, 18);
                view.setLayoutParams(params);
                convertView = view;
            }
            if (position == currentMarqueeImage) {
                convertView.setBackgroundResource(R.drawable.oval_2);
            } else {
                convertView.setBackgroundResource(R.drawable.oval_1);
            }
            return convertView;
        }

        /**
         * add and clear do not notify the grid, so callers must call notifyDataSetChanged
         * afterwards, as loadMarqueeImages does.
         */
        public void add(MarqueeImageModel item) {
            data.add(item);
        }

        public void clear() {
            data.clear();
        }
    }
}
