/*
 * Loads the functions available to the user and groups them for a grouped list, then turns a
 * selected function code into a navigator call. load takes its request from the attached view and
 * buckets the returned FunctionModel items by parent id in fillList. It then passes parallel group
 * and child lists to the view. navigateTo reads the navigator from the same view, so setView must
 * be called before either method.
 */
package com.sytera.wow.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeFunctionGroupUseCase;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.List;

public class MyFunctionPresenter implements Presenter {

    private FunctionsLoadView view;
    private GetFunctionsByUserTypeFunctionGroupUseCase useCase;

    public MyFunctionPresenter(GetFunctionsByUserTypeFunctionGroupUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(FunctionsLoadView view) {
        this.view = view;
    }

    /**
     * Only onNext is overridden here, so errors get no handling in this class beyond what
     * DefaultSubscriber provides.
     */
    public void load() {
        useCase.ready(view.getFunctionRequest()).execute(new DefaultSubscriber<List<FunctionModel>>() {

            @Override
            public void onNext(List<FunctionModel> map) {
                List<String> group = new ArrayList<>();
                List<List<FunctionModel>> child = new ArrayList<>();
                fillList(map, group, child);
                view.loadFunctions(group, child);
            }
        });
    }

    /**
     * Maps a function code to one navigator destination; a code without a case, such as 215, does
     * nothing. Codes 207 and 208 lead to the same call. Code 209 casts context to Activity, so
     * that code needs an Activity context.
     */
    public void navigateTo(Context context, int navTo) {
        switch (navTo) {
            case 201:
                view.getNavigator().navigateToMyIssuesInformationList(context);
                break;
            case 202:
                view.getNavigator().navigateToMyFavInformationList(context);
                break;
            case 203:
                view.getNavigator().navigateToMarketMain(context);
                break;
            case 204:
                view.getNavigator().navigateToStatReportCondition(context);
                break;
            case 205:
                view.getNavigator().navigateToTruckMain(context);
                break;
            case 206:
                view.getNavigator().navigateToPointOfSaleMain(context);
                break;
            case 207:
                view.getNavigator().navigateToTransportingMain(context);
                break;
            case 208:
                view.getNavigator().navigateToTransportingMain(context);
                break;
            case 209:
                view.getNavigator().navigateToLogin((Activity) context);
                break;
            case 210:
                view.getNavigator().navigateToOrderGoodsHistory(context, "老板");
                break;
            case 211:
                view.getNavigator().navigateToDistributeHistory(context);
                break;
            case 212:
                view.getNavigator().navigateToVendorOrderCreate(context);
                break;
            case 213:
                view.getNavigator().navigateToVendorOrders(context);
                break;
            case 214:
                view.getNavigator().navigateToVendorBizInPOS(context);
                break;
            case 216:
                view.getNavigator().navigateToMarketSupplyList(context);
                break;
            case 217:
                view.getNavigator().navigateToMarketSalesSupplyList(context);
                break;
            case 218:
                view.getNavigator().navigateToLandMain(context);
                break;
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
        useCase.unsubscribe();
    }

    /**
     * Groups source by parentId into childList and adds one empty string to groupList per group,
     * so the two lists stay the same length. SparseArray keeps its keys sorted, so groups come out
     * in ascending parent id, while items keep their source order within a group. For example,
     * parent ids 3, 1, 3 for items a, b, c give groupList ["", ""] and childList [[b], [a, c]]. An
     * empty source leaves both lists empty.
     */
    private void fillList(List<FunctionModel> source, List<String> groupList, List<List<FunctionModel>> childList) {
        SparseArray<List<FunctionModel>> array = new SparseArray<>();
        for (FunctionModel model : source) {
            List<FunctionModel> list = array.get(model.getParentId());
            if (list != null) {
                list.add(model);
            } else {
                list = new ArrayList<>();
                list.add(model);
                array.put(model.getParentId(), list);
            }
        }
        for (int i = 0; i < array.size(); i++) {
            Integer key = array.keyAt(i);
            groupList.add("");
            childList.add(array.get(key));
        }
    }
}
