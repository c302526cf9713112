/*
 * Loads the functions available for the view's request, groups them by parent id for a two-level
 * list, and maps a chosen function number to one of the navigator's information list screens. load
 * passes the use case result through fillList, which fills parallel group and child lists, then
 * gives both to the view. destroy unsubscribes the single use case.
 */
package com.sytera.wow.presenter;

import android.content.Context;
import android.util.SparseArray;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeFunctionGroupUseCase;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.model.response.LnkModel;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.List;

public class InformationFunctionPresenter implements Presenter {

    private GetFunctionsByUserTypeFunctionGroupUseCase getFunctionsUseCase;
    private FunctionsLoadView view;

    public InformationFunctionPresenter(GetFunctionsByUserTypeFunctionGroupUseCase getFunctionsUseCase) {
        this.getFunctionsUseCase = getFunctionsUseCase;
    }

    public void setView(FunctionsLoadView view) {
        this.view = view;
    }

    /**
     * Only onNext is overridden, so errors and completion are left to DefaultSubscriber's own
     * handling and no loading state is shown.
     */
    public void load() {
        GetFunctionsByUserTypeGroupRequest request = view.getFunctionRequest();
        getFunctionsUseCase.ready(request)
                .execute(new DefaultSubscriber<List<FunctionModel>>() {
                    @Override
                    public void onNext(List<FunctionModel> map) {
                        List<String> group = new ArrayList<>();
                        List<List<FunctionModel>> child = new ArrayList<List<FunctionModel>>();
                        fillList(map, group, child);
                        view.loadFunctions(group, child);
                    }
                });
    }

    /**
     * Values 1 to 10 each open one screen and pass source through unchanged; any other value does
     * nothing. The context and navigator are read from the view on every call.
     */
    public void navigateTo(int navTo, int source) {
        Context context = view.getContext();
        switch (navTo) {
            case 1:
                // 个人发布蔬菜销售信息
                view.getNavigator().navigateToPersonalSaleVegetableInfos(context, source);
                break;
            case 2:
                // 商户发布蔬菜销售信息
                view.getNavigator().navigateToSalerSaleVegetableInfos(context, source);
                break;
            case 3:
                // 冷库发布蔬菜销售信息
                view.getNavigator().navigateToColdStorageSaleVegetableInfos(context, source);
                break;
            case 4:
                // 商户发布蔬菜求购信息
                view.getNavigator().navigateToSalerBuyVegetableInfos(context, source);
                break;
            case 5:
                // 冷库发布蔬菜求购信息
                view.getNavigator().navigateToColdStorageBuyVegetableInfos(context, source);
                break;
            case 6:
                // 找车找货信息
                view.getNavigator().navigateToFindVehicleInfos(context, source);
                break;
            case 7:
                // 现车货源信息
                view.getNavigator().navigateToSourceVehicleInfos(context, source);
                break;
            case 8:
                // 车队车源信息
                view.getNavigator().navigateToPoolOfVehicleInfos(context, source);
                break;
            case 9:
                // 出租冷库信息
                view.getNavigator().navigateToRentColdStorageInfos(context, source);
                break;
            case 10:
                // 求租冷库信息
                view.getNavigator().navigateToNeedColdStorageInfos(context, source);
                break;
            default:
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
        getFunctionsUseCase.unsubscribe();
    }

    /**
     * Each model is copied into an LnkModel holding only its icon, name and id, then appended to
     * the bucket for its parent id. SparseArray keeps its keys sorted, so groups come out in
     * ascending parent-id order whatever the input order: parent ids 5, 2, 5 give two groups, [2]
     * and then [5, 5].
     */
    private void fillList(List<FunctionModel> source, List<String> groupList, List<List<FunctionModel>> childList) {
        SparseArray<List<FunctionModel>> array = new SparseArray<>();
        for (FunctionModel model : source) {
            LnkModel lm = new LnkModel(model.getIcon(), model.getName(), model.getId());
            // For an absent key, get returns the fresh default list, which the put below then
            // stores; for an existing key, put re-stores the same list.
            List<FunctionModel> list = array.get(model.getParentId(), new ArrayList<FunctionModel>());
            list.add(lm);
            array.put(model.getParentId(), list);
        }
        for (int i = 0; i < array.size(); i++) {
            Integer key = array.keyAt(i);
            // Group titles stay empty; only the child lists carry content, with one group per
            // distinct parent id.
            groupList.add("");
            childList.add(array.get(key));
        }
    }
}
