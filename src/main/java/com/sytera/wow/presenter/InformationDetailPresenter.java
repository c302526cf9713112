/*
 * Loads one information item for a detail screen and lets the user add it to or remove it from
 * favourites. loadInformation fetches the item and turns it into a view model whose rows are
 * name/value pairs. The first rows depend on the item's numeric category, which selects a
 * subtype-specific fill method, and contact, phone and note rows always follow. The favourite
 * actions take their request from the view; an ArgumentException thrown while building or sending
 * it is reported as a failure without reaching the use case's callbacks. setView must be called
 * first, and destroy unsubscribes all three use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.data.exception.ArgumentException;
import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.info.AddInformationToFavUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationDetailUseCase;
import com.sytera.wow.domain.interactor.info.RemoveInformationFromFavUseCase;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.BuyVegetableModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageFindModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageRentModel;
import com.sytera.wow.domain.model.response.info.detail.EmptyVehicleModel;
import com.sytera.wow.domain.model.response.info.detail.FindVehicleModel;
import com.sytera.wow.domain.model.response.info.detail.SaleVegetableModel;
import com.sytera.wow.domain.model.response.info.detail.VehiclePoolModel;
import com.sytera.wow.ui.bean.InformationDetailViewModel;
import com.sytera.wow.view.info.InformationDetailView;

import java.util.ArrayList;

public class InformationDetailPresenter implements Presenter{

    private InformationDetailView view;

    private GetInformationDetailUseCase getInformationDetailUseCase;
    private AddInformationToFavUseCase addInformationToFavUseCase;
    private RemoveInformationFromFavUseCase removeInformationFromFavUseCase;

    public InformationDetailPresenter(GetInformationDetailUseCase getInformationDetailUseCase,
                                      AddInformationToFavUseCase addMessageToFavUseCase,
                                      RemoveInformationFromFavUseCase removeMessageFromFavUseCase){
        this.getInformationDetailUseCase = getInformationDetailUseCase;
        this.addInformationToFavUseCase = addMessageToFavUseCase;
        this.removeInformationFromFavUseCase = removeMessageFromFavUseCase;
    }

    public void setView(InformationDetailView view){
        this.view = view;
    }

    public void loadInformation(){
        view.showLoading();
        // Loading is hidden in onNext here, not in onCompleted, so it clears as soon as the mapped
        // item is shown.
        getInformationDetailUseCase.ready(view.getInformationDetailCondition())
                .execute(new DefaultSubscriber<InformationDetailModel>() {
                    @Override
                    public void onNext(InformationDetailModel informationDetailModel) {
                        // Mapping runs inside the callback, so a ClassCastException from a
                        // category/subtype mismatch surfaces from here rather than from the use
                        // case.
                        InformationDetailViewModel viewModel = mapToViewModel(informationDetailModel);
                        view.loadInformation(viewModel);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The Throwable is cast to Exception so it can be wrapped in
                        // DefaultErrorBundle, which supplies the message shown; the loading state
                        // is cleared first.
                        view.showError(new DefaultErrorBundle((Exception)e).getErrorMessage());

                    }
                });
    }

    public void addInformationToFav(){
        try{
            // The condition getter is inside the try, so an ArgumentException from the view, as
            // well as one from ready or execute, lands in the catch below.
            AddInformationToFavRequest condition = view.getAddInformationToFavCondition();

            addInformationToFavUseCase
                    .ready(condition)
                    .execute(new DefaultSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // aBoolean is unboxed by the if, so a null emission would throw
                            // NullPointerException; true marks success and false marks failure in
                            // the view.
                            if(aBoolean){
                                view.addToFavSuccess();
                                view.showInfo("已收藏成功");
                            }
                            else {
                                view.addToFavFailed();

                                view.showInfo("收藏失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors delivered by the use case only show the throwable's message.
                            view.showError(e.getMessage());
                        }
                    });
        }
        catch (ArgumentException ex){
            // The view is told the add failed before the error message appears, matching the false
            // branch above.
            view.addToFavFailed();
            view.showError(ex.getMessage());
        }

    }

    public void removeInformationFromFav(){
        try {
            RemoveInformationFromFavRequest condition = view.getRemoveInformationFromFavCondition();

            // Mirrors addInformationToFav: a false result or an ArgumentException calls
            // removeFromFavFailed, while a use-case error only shows its message.
            removeInformationFromFavUseCase.ready(condition)
                    .execute(new DefaultSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if(aBoolean) {
                                view.removeFromFavSuccess();
                                view.showInfo("已取消收藏");
                            }
                            else {
                                view.removeFromFavFailed();

                                view.showInfo("取消收藏失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e.getMessage());
                        }
                    });
        }
        catch (ArgumentException ex){
            view.removeFromFavFailed();
            view.showError(ex.getMessage());
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // All three use cases are unsubscribed, so pending detail or favourite callbacks stop
        // reaching the view.
        getInformationDetailUseCase.unsubscribe();
        addInformationToFavUseCase.unsubscribe();
        removeInformationFromFavUseCase.unsubscribe();
    }

    /**
     * Builds a fresh view model each call: the title and raw model are copied, empty content and
     * image lists are created, and then the category rows are appended before the three common
     * rows.
     */
    private InformationDetailViewModel mapToViewModel(InformationDetailModel model){
        InformationDetailViewModel viewModel = new InformationDetailViewModel();
        // This title is only a default; every category handled in FillViewModel overwrites it, so
        // only an unmatched category keeps the model's own title.
        viewModel.title = model.title;
        viewModel.model = model;
        viewModel.content = new ArrayList<>();
        viewModel.imageUris = new ArrayList<>();

        // Only non-null, non-empty attachments become image URIs, in order; for example,
        // attachment1 empty, attachment2 set and attachment3 null give a one-element list.
        if(model.attachment1 != null && model.attachment1.length() > 0)
            viewModel.imageUris.add(model.attachment1);

        if(model.attachment2 != null && model.attachment2.length() > 0)
            viewModel.imageUris.add(model.attachment2);

        if(model.attachment3 != null && model.attachment3.length() > 0)
            viewModel.imageUris.add(model.attachment3);

        // Category rows must be added before the contact rows below, because content is an ordered
        // list and the screen shows them in that order.
        FillViewModel(viewModel, model);

        // Null contact fields become empty strings so every item shows these three rows; the phone
        // row also passes an extra argument, 3, to NameValue.
        viewModel.content.add(new InformationDetailViewModel.NameValue("联系人",
                model.userName == null ? "" : model.userName));
        viewModel.content.add(new InformationDetailViewModel.NameValue("联系电话",
                model.userPhone == null ? "" : model.userPhone, 3));
        viewModel.content.add(new InformationDetailViewModel.NameValue("备注",
                model.note == null ? "" : model.note));

        return viewModel;
    }

    // 按信息类别填充具体内容
    private void FillViewModel(InformationDetailViewModel viewModel, InformationDetailModel model){
        // Categories 1–3 are read as SaleVegetableModel, 4–5 as BuyVegetableModel, and 6–10 each
        // as one vehicle or cold storage subtype. The cast requires the model object to be that
        // subtype at runtime, or a ClassCastException is thrown.
        switch (model.category){
            case 1:
            case 2:
            case 3:
                fillToViewModel(viewModel, (SaleVegetableModel)model);
                break;
            case 4:
            case 5:
                fillToViewModel(viewModel, (BuyVegetableModel)model);
                break;
            case 6:
                fillToViewModel(viewModel, (FindVehicleModel) model);
                break;
            case 7:
                fillToViewModel(viewModel, (EmptyVehicleModel)model);
                break;
            case 8:
                fillToViewModel(viewModel, (VehiclePoolModel)model);
                break;
            case 9:
                fillToViewModel(viewModel, (ColdStorageRentModel)model);
                break;
            case 10:
                fillToViewModel(viewModel, (ColdStorageFindModel)model);
                break;
            // Any other category adds no category rows, leaving the model's title and only the
            // contact, phone and note rows.
            default:
                break;
        }
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, BuyVegetableModel model){
        // The vegetable name replaces the title. The amount is formatted with %d, so it must be an
        // integral type, followed by its unit, and the date range joins two short date strings
        // with " ~ ".
        viewModel.title = model.detail.vegname;
        viewModel.content.add(new InformationDetailViewModel.NameValue("购买地址",
                model.zone_src_string));
        viewModel.content.add(new InformationDetailViewModel.NameValue("详细地址",
                model.addr_src));
        viewModel.content.add(new InformationDetailViewModel.NameValue("购买量",
                String.format("%d %s", model.detail.amount, model.detail.amount_unit)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("购买时间",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max)));
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, SaleVegetableModel model){
        // The vegetable name becomes the title. The price uses two decimals before its unit; for
        // example, a price of 3.5 with unit u shows "3.50 u".
        viewModel.title = model.detail.vegname;
        viewModel.content.add(new InformationDetailViewModel.NameValue("供货地址",
                model.zone_src_string));
        viewModel.content.add(new InformationDetailViewModel.NameValue("详细地址",
                model.addr_src));
        viewModel.content.add(new InformationDetailViewModel.NameValue("持有量",
                String.format("%d %s", model.detail.amount, model.detail.amount_unit)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("售价",
                String.format("%.2f %s", model.detail.price, model.detail.price_unit)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("上市时间",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max)));
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, ColdStorageFindModel model){
        viewModel.title = "求租";
        viewModel.content.add(new InformationDetailViewModel.NameValue("冷库地址",
                model.zone_src_string));
        // The duration row that follows divides the millisecond gap with integer division, so 3.5
        // days (302400000 ms) shows as 3. It reads valid_min and valid_max directly, so both must
        // be non-null.
        viewModel.content.add(new InformationDetailViewModel.NameValue("租用日期",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max)));
        // 毫秒差换算为天数
        viewModel.content.add(new InformationDetailViewModel.NameValue("租期",
                Long.valueOf((model.valid_max.getTime() - model.valid_min.getTime()) / 86400000L)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("租金",
                "面议"));
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, ColdStorageRentModel model){
        // The area is formatted with %d. A price of exactly 0 shows the fixed text 面议; otherwise,
        // for example, 12.5 with unit u shows "12.50 / u".
        viewModel.title = "出租";
        viewModel.content.add(new InformationDetailViewModel.NameValue("冷库面积",
                String.format("%d 平方米", model.detail.square)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("冷库地址",
                model.zone_src_string));
        viewModel.content.add(new InformationDetailViewModel.NameValue("详细地址",
                model.addr_src));
        viewModel.content.add(new InformationDetailViewModel.NameValue("租金",
                model.detail.price == 0 ? "面议" : String.format("%.2f / %s", model.detail.price, model.detail.price_unit)));
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, EmptyVehicleModel model){
        // The route joins source and destination zone strings with " - ". A price of 0 shows 面议;
        // any other price shows two decimals and no unit, for example 80 gives "80.00".
        viewModel.title = "车源";
        viewModel.content.add(new InformationDetailViewModel.NameValue("计划路线",
                model.zone_src_string + " - " + model.zone_dst_String));
        viewModel.content.add(new InformationDetailViewModel.NameValue("出发时间",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max) ));
        viewModel.content.add(new InformationDetailViewModel.NameValue("货车载重",
                String.format("%d", model.detail.capacity)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("收费标准",
                model.detail.price == 0 ? "面议" : String.format("%.2f", model.detail.price)));

    }

    private void fillToViewModel(InformationDetailViewModel viewModel, FindVehicleModel model){
        // Unlike the other vehicle categories, there is no price row; cargo name and amount come
        // from the detail object.
        viewModel.title = "找车";
        viewModel.content.add(new InformationDetailViewModel.NameValue("计划路线",
                model.zone_src_string + " - " + model.zone_dst_String));
        viewModel.content.add(new InformationDetailViewModel.NameValue("货物类型",
                        model.detail.cargoname));
        viewModel.content.add(new InformationDetailViewModel.NameValue("货物重量",
                String.format("%d", model.detail.amount)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("计划出发时间",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max) ));
    }

    private void fillToViewModel(InformationDetailViewModel viewModel, VehiclePoolModel model){
        // Shows both total capacity and the remaining margin as integers; the price rule is the
        // same as for empty vehicles, where 0 gives 面议 and any other value gives two decimals.
        viewModel.title = "拼车";
        viewModel.content.add(new InformationDetailViewModel.NameValue("计划路线",
                model.zone_src_string + " - " + model.zone_dst_String));
        viewModel.content.add(new InformationDetailViewModel.NameValue("出发时间",
                DateUtil.formatShortDateString(model.valid_min) + " ~ "
                        + DateUtil.formatShortDateString(model.valid_max)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("货车载重",
                String.format("%d", model.detail.capacity)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("可拼重量",
                String.format("%d", model.detail.margin)));
        viewModel.content.add(new InformationDetailViewModel.NameValue("收费标准",
                model.detail.price == 0 ? "面议" : String.format("%.2f", model.detail.price)));
    }
}
