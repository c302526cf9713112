/*
 * Loads the functions for the view's request as one group with an empty title, and opens the
 * information edit screen in create mode for a chosen function. load wraps the result in a
 * one-entry map, so fillList yields exactly one group title and one child list. destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeFunctionGroupUseCase;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.view.function.FunctionsLoadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IssuesFunctionPresenter implements Presenter {
    private GetFunctionsByUserTypeFunctionGroupUseCase useCase;
    private FunctionsLoadView view;

    public IssuesFunctionPresenter(GetFunctionsByUserTypeFunctionGroupUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(FunctionsLoadView view) {
        this.view = view;
    }

    public void load() {
        useCase.ready(view.getFunctionRequest())
                .execute(new DefaultSubscriber<List<FunctionModel>>() {
                    @Override
                    public void onNext(List<FunctionModel> list) {
                        List<String> group = new ArrayList<>();
                        List<List<FunctionModel>> child = new ArrayList<List<FunctionModel>>();
                        // the repository hands the group's functions as one list: one group
                        fillList(Collections.singletonMap("", list), group, child);
                        view.loadFunctions(group, child);
                    }
                });
    }

    /**
     * navTo goes to the edit screen unchanged; unlike the numbered switch in
     * InformationFunctionPresenter, no range check happens here.
     */
    public void navigateTo(int navTo) {
        view.getNavigator().navigateToInformationEdit(view.getContext(), navTo, InformationEditType.CREATE);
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
     * Adds one empty group title and one child list per map entry, in the map's iteration order;
     * with the singleton map from load, that is one of each.
     */
    private void fillList(Map<String, List<FunctionModel>> source, List<String> groupList, List<List<FunctionModel>> childList) {
        for (Map.Entry<String, List<FunctionModel>> entry : source.entrySet()) {
            groupList.add("");
            childList.add(entry.getValue());
        }
    }
}
