/*
 * Builds the selectable function list for a user type and saves the user's chosen functions. load
 * chains two use cases: it fetches every function for the type, then the user's custom selection,
 * then groups the functions by parent id with the chosen ones marked and hands the group and child
 * lists to the view. saveSelected first saves the chosen ids, then edits the user record with the
 * same ids. When that edit returns true, it also copies the ids into the user held by
 * WowApplication. setView must precede both calls.
 */
package com.sytera.wow.presenter;

import android.util.SparseArray;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.function.GetCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeUseCase;
import com.sytera.wow.domain.interactor.function.SaveCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.user.EditUserUseCase;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeRequest;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.response.LnkModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.view.function.FunctionSelectorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunctionSelectorPresenter implements Presenter {

    private FunctionSelectorView view;

    private GetFunctionsByUserTypeUseCase getFunctionsByUserTypeUseCase;
    /**
     * The field names differ from their types: this field holds the SaveCustomFunctionListUseCase,
     * and the next field holds the GetCustomFunctionListUseCase.
     */
    private SaveCustomFunctionListUseCase saveSelectedFunctionUseCase;
    private GetCustomFunctionListUseCase getSelectFunctionListUseCase;
    private EditUserUseCase editUserUseCase;

    public FunctionSelectorPresenter(GetFunctionsByUserTypeUseCase getFunctionsByUserTypeUseCase,
                                     SaveCustomFunctionListUseCase saveSelectedFunctionUseCase,
                                     GetCustomFunctionListUseCase getSelectFunctionListUseCase,
                                     EditUserUseCase editUserUseCase) {
        this.getFunctionsByUserTypeUseCase = getFunctionsByUserTypeUseCase;
        this.saveSelectedFunctionUseCase = saveSelectedFunctionUseCase;
        this.getSelectFunctionListUseCase = getSelectFunctionListUseCase;
        this.editUserUseCase = editUserUseCase;
    }

    public void setView(FunctionSelectorView view) {
        this.view = view;
    }


    /**
     * The view's request supplies the user type for the first query and is then reused unchanged
     * for the custom-list query, which starts only after the full list arrives.
     */
    public void load() {
        final UserIdUserTypeRequest request = view.getFunctionRequest();
        final GetFunctionsByUserTypeRequest getFunctionsByUserTypeRequest = new GetFunctionsByUserTypeRequest(request.userType);
        getFunctionsByUserTypeUseCase.ready(getFunctionsByUserTypeRequest)
                .execute(new DefaultSubscriber<List<FunctionModel>>() {
                    @Override
                    public void onNext(final List<FunctionModel> allModels) {
                        // Nested inside onNext so that allModels is in scope when the selection
                        // returns; neither subscriber overrides onError, so failures are handled
                        // only as DefaultSubscriber handles them.
                        getSelectFunctionListUseCase.ready(request)
                                .execute(new DefaultSubscriber<List<FunctionModel>>() {
                                    @Override
                                    public void onNext(List<FunctionModel> customModels) {
                                        // fillList fills these two lists in step, so index i of
                                        // group pairs with index i of child.
                                        final List<String> group = new ArrayList<>();
                                        final List<List<LnkModel>> child = new ArrayList<List<LnkModel>>();
                                        fillList(allModels, group, child, customModels);
                                        view.loadFunctionList(group, child);
                                    }
                                });
                    }
                });
    }

    /**
     * request is final because the nested callbacks read its userId and functionIds after the save
     * returns.
     */
    public void saveSelected() {
        final SaveCustomFunctionListRequest request = view.saveSelectFunctionRequest();
        saveSelectedFunctionUseCase.ready(request)
                .execute(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The edit sends the same functionIds as customFunctions, so the saved
                        // list and the user record carry identical ids.
                        EditUserRequest editUserRequest = new EditUserRequest();
                        editUserRequest.userId = request.userId;
                        editUserRequest.customFunctions = request.functionIds;
                        editUserUseCase.ready(editUserRequest)
                                .execute(new DefaultSubscriber<Boolean>() {
                                    // view.success is called both on error and on completion of
                                    // the edit, so the view receives it whether or not the edit
                                    // call fails.
                                    @Override
                                    public void onError(Throwable e) {
                                        view.success();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        view.success();
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // Only a true edit result updates the cached user: the
                                        // object from getUserInfo receives the new function ids
                                        // and is stored back with setUserInfo.
                                        if (aBoolean) {
                                            UserModel userModel = WowApplication.getUserInfo();
                                            userModel.functions = request.functionIds;
                                            WowApplication.setUserInfo(userModel);
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Unsubscribes all four use cases, including the two started inside the load and saveSelected
     * callbacks.
     */
    @Override
    public void destroy() {
        getFunctionsByUserTypeUseCase.unsubscribe();
        saveSelectedFunctionUseCase.unsubscribe();
        getSelectFunctionListUseCase.unsubscribe();
        editUserUseCase.unsubscribe();
    }

    /**
     * Adds one group entry and one child list per map entry in the map's iteration order, and
     * marks in place each item whose getId matches an item in selected; the map's own item lists
     * are added to childList directly.
     */
    private void fillList(Map<String, List<LnkModel>> source, List<String> groupList, List<List<LnkModel>> childList, List<LnkModel> selected) {
        for (Map.Entry<String, List<LnkModel>> entry : source.entrySet()) {
            groupList.add("");
            childList.add(entry.getValue());
            for (LnkModel item : entry.getValue()) {
                for (LnkModel item0 : selected) {
                    if (item.getId() == item0.getId()) {
                        item.setSelected(true);
                    }
                }
            }
        }
    }

    // groups the functions by parent id and marks the ones already chosen
    private void fillList(List<FunctionModel> source, List<String> groupList, List<List<LnkModel>> childList, List<FunctionModel> selected) {
        // SparseArray keeps its keys in ascending order, so the groups come out ordered by parent
        // id whatever the order of source.
        SparseArray<List<LnkModel>> array = new SparseArray<>();
        for (FunctionModel model : source) {
            LnkModel lm = new LnkModel(model.getIcon(), model.getName(), model.getId());
            // The break stops at the first match, so a function listed twice in selected is still
            // marked once.
            for (FunctionModel s : selected) {
                if (s.getId() == model.getId()) {
                    lm.setSelected(true);
                    break;
                }
            }
            // A parent id that has not been seen yet returns null, which starts a new child list
            // for that id.
            List<LnkModel> list = array.get(model.getParentId());
            if (list != null)
                list.add(lm);
            else {
                List<LnkModel> list1 = new ArrayList<>();
                list1.add(lm);
                array.put(model.getParentId(), list1);
            }
        }
        // Worked example: functions a, b and c with parent ids 2, 1 and 2 give keys 1 then 2, so
        // groupList gets two entries and childList becomes [[b], [a, c]].
        for (int i = 0; i < array.size(); i++) {
            Integer key = array.keyAt(i);
            groupList.add("");
            childList.add(array.get(key.intValue()));
        }
    }
}
