/*
 * Maintains per-user function sets: it lists users with their first returned function record, adds
 * and removes function grants, and lists the function sets on a resource together with each
 * grantee's account details. setView attaches two views that serve different flows: FuncView takes
 * the user list and add results, and FuncMainView takes the resource list and remove results. Both
 * list loads fan out one nested use-case call per item into a shared list and publish it once its
 * size reaches the item count. The published order therefore follows the order in which callbacks
 * arrive, not the input order.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.user.AddFuncUseCase;
import com.sytera.wow.domain.interactor.user.GetResFuncUseCase;
import com.sytera.wow.domain.interactor.user.GetUserFuncUseCase;
import com.sytera.wow.domain.interactor.user.GetUserListUseCase;
import com.sytera.wow.domain.interactor.user.GetUserUseCase;
import com.sytera.wow.domain.interactor.user.RemoveFuncUseCase;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.model.response.user.ResFuncModel;
import com.sytera.wow.domain.model.response.user.UserFuncModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.view.FuncMainView;
import com.sytera.wow.view.FuncView;

import java.util.ArrayList;
import java.util.List;

public class FuncPresenter implements Presenter {

    /**
     * Receives the resource function list and the results of removals.
     */
    private FuncMainView mainView;
    /**
     * Receives the user list and the results of additions.
     */
    private FuncView view;
    private GetUserUseCase getUserUseCase;
    private AddFuncUseCase addFuncUseCase;
    private RemoveFuncUseCase removeFuncUseCase;
    private GetResFuncUseCase getResFuncUseCase;
    private GetUserListUseCase getUserListUseCase;
    private GetUserFuncUseCase getUserFuncUseCase;

    public FuncPresenter(GetUserUseCase getUserUseCase, AddFuncUseCase addFuncUseCase,
                         RemoveFuncUseCase removeFuncUseCase, GetResFuncUseCase getResFuncUseCase,
                         GetUserListUseCase getUserListUseCase, GetUserFuncUseCase getUserFuncUseCase) {
        this.getUserUseCase = getUserUseCase;
        this.addFuncUseCase = addFuncUseCase;
        this.removeFuncUseCase = removeFuncUseCase;
        this.getResFuncUseCase = getResFuncUseCase;
        this.getUserListUseCase = getUserListUseCase;
        this.getUserFuncUseCase = getUserFuncUseCase;
    }

    /**
     * Both views must be set before any load or change method, because each flow dereferences its
     * own view without a null check.
     */
    public void setView(FuncMainView mainView, FuncView view) {
        this.mainView = mainView;
        this.view = view;
    }

    /**
     * Fetches the user list, then for each user builds a UserFuncModel from the user's name,
     * account, mobile and id, and queries that user's functions with a request from the view whose
     * tagert_user_id is set to the user's id.
     */
    public void loadUserInfo() {
        GetRegisterUserRequest request = view.getUserListRequest();
        getUserListUseCase.ready(request)
                .execute(new DefaultSubscriber<List<UserModel>>() {
                    @Override
                    public void onNext(List<UserModel> userModels) {
                        final List<UserFuncModel> funcModels = new ArrayList<>();
                        // count is fixed before any inner call starts, so the list is published
                        // once that many callbacks have added a model; with an empty user list no
                        // inner query starts and loadUserList is not called.
                        final int count = userModels.size();
                        for (final UserModel userModel : userModels) {
                            final UserFuncModel model = new UserFuncModel();
                            model.userName = userModel.userName;
                            model.account = userModel.account;
                            model.mobile = userModel.mobile;
                            model.userId = userModel.userId;
                            QueryUserFuncRequest request = view.getQueryFuncRequest();
                            request.tagert_user_id = userModel.userId;
                            getUserFuncUseCase.ready(request)
                                    .execute(new DefaultSubscriber<List<UserFuncModel>>() {
                                        @Override
                                        public void onNext(List<UserFuncModel> userFuncModels) {
                                            // Only the first returned record is copied, and a null
                                            // or empty reply still adds the model with res_type,
                                            // res_guid and funcset left unset; for example, three
                                            // users where one has no grants still give three
                                            // entries.
                                            if (userFuncModels != null && userFuncModels.size() > 0) {
                                                model.res_type = userFuncModels.get(0).res_type;
                                                model.res_guid = userFuncModels.get(0).res_guid;
                                                model.funcset = userFuncModels.get(0).funcset;
                                            }
                                            funcModels.add(model);
                                            // show the list once every user's functions have arrived
                                            if (funcModels.size() >= count)
                                                view.loadUserList(funcModels);
                                        }

                                        // A failed lookup for one user shows a fixed info message
                                        // and adds nothing to funcModels.
                                        @Override
                                        public void onError(Throwable e) {
                                            view.showInfo("获取用户授权失败！");
                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * position is the row the grant applies to; FuncView.addFunc receives it only on a true
     * result, while a false result and an exception both show the same fixed message.
     */
    public void addFunc(FuncOperRequest request, final int position) {
        addFuncUseCase.ready(request)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            view.addFunc(position);
                        else
                            view.showInfo("添加授权失败！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showInfo("添加授权失败！");
                    }
                });
    }

    /**
     * Same pattern as addFunc, but the result and messages go to mainView instead of FuncView.
     */
    public void removeFunc(FuncOperRequest request, final int position) {
        removeFuncUseCase.ready(request)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            mainView.removeFunc(position);
                        else
                            mainView.showInfo("删除授权失败！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mainView.showInfo("删除授权失败！");
                    }
                });
    }

    /**
     * Loads the function sets on the resource described by mainView's request, drops one entry,
     * then looks up each remaining grantee's user record with the current user's id as requester
     * before publishing.
     */
    public void loadResFuncList() {
        QueryResFuncRequest request = mainView.getResFuncListRequest();
        getResFuncUseCase.ready(request)
                .execute(new DefaultSubscriber<List<ResFuncModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        mainView.showInfo("获取授权列表失败！");
                    }

                    @Override
                    public void onNext(List<ResFuncModel> resFuncModels) {
                        // Only the first entry whose usr_guid equals the literal is removed; the
                        // break right after remove ends the loop before the iterator advances
                        // again, which avoids a ConcurrentModificationException.
                        for (ResFuncModel resFuncModel : resFuncModels) {
                            if (resFuncModel.usr_guid.equals("lkpc")) {
                                resFuncModels.remove(resFuncModel);
                                break;
                            }
                        }
                        final List<ResFuncModel> userModels = new ArrayList<>();
                        // count is taken after the removal, so it matches the number of
                        // getUserUseCase calls started below; for example, four entries with one
                        // match give count 3, and the list is published on the third callback.
                        final int count = resFuncModels.size();
                        for (ResFuncModel resFuncModel : resFuncModels) {
                            // The requester id comes from WowApplication.getUserInfo(), so a
                            // current user must be set before this runs.
                            GetUserInfoRequest request = new GetUserInfoRequest(
                                    WowApplication.getUserInfo().userId, resFuncModel.usr_guid);
                            // A fresh model per entry is completed by the callback, and funcset
                            // and usr_guid are copied now because the callback only receives the
                            // user record.
                            final ResFuncModel model = new ResFuncModel();
                            model.funcset = resFuncModel.funcset;
                            model.usr_guid = resFuncModel.usr_guid;
                            getUserUseCase.ready(request)
                                    .execute(new DefaultSubscriber<UserModel>() {
                                        @Override
                                        public void onNext(UserModel userModel) {
                                            model.account = userModel.account;
                                            model.usrName = userModel.userName;
                                            model.tel = userModel.mobile;
                                            userModels.add(model);
                                            if (userModels.size() >= count)
                                                mainView.loadResFuncList(userModels);
                                        }

                                        // A failed lookup still adds the model with only funcset
                                        // and usr_guid filled, so the count is reached and the
                                        // list is published even if some user records fail to
                                        // load.
                                        @Override
                                        public void onError(Throwable e) {
                                            userModels.add(model);
                                            if (userModels.size() >= count)
                                                mainView.loadResFuncList(userModels);
                                        }
                                    });
                        }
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
     * Unsubscribes all six use cases, covering the flows of both views.
     */
    @Override
    public void destroy() {
        getUserListUseCase.unsubscribe();
        getUserUseCase.unsubscribe();
        addFuncUseCase.unsubscribe();
        removeFuncUseCase.unsubscribe();
        getResFuncUseCase.unsubscribe();
        getUserFuncUseCase.unsubscribe();
    }
}
