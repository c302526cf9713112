/*
 * Backs a user edit screen. It loads user types and higher-level districts into the view, then
 * submits the edited user and, on success, refreshes the application's stored user info before
 * telling the view. Each request is read from the view, so setView must be called first. The
 * refresh is chained inside the edit callback, so getUserUseCase runs only after editUserUseCase
 * reports true. destroy unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.GetHigherLevelDistrictUseCase;
import com.sytera.wow.domain.interactor.user.EditUserUseCase;
import com.sytera.wow.domain.interactor.user.GetUserTypesUseCase;
import com.sytera.wow.domain.interactor.user.GetUserUseCase;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.view.user.UserEditView;

import java.util.List;

public class UserEditPresenter implements Presenter {

    private UserEditView view;
    private EditUserUseCase editUserUseCase;
    private GetUserTypesUseCase getUserTypesUseCase;
    private GetUserUseCase getUserUseCase;
    private GetHigherLevelDistrictUseCase getHigherLevelDistrictUseCase;

    public UserEditPresenter(EditUserUseCase editUserUseCase,
                             GetUserTypesUseCase getUserTypesUseCase,
                             GetUserUseCase getUserUseCase,
                             GetHigherLevelDistrictUseCase getHigherLevelDistrictUseCase)
    {
        this.editUserUseCase = editUserUseCase;
        this.getUserTypesUseCase = getUserTypesUseCase;
        this.getUserUseCase = getUserUseCase;
        this.getHigherLevelDistrictUseCase = getHigherLevelDistrictUseCase;
    }

    public void setView(UserEditView view)
    {
        this.view = view;
    }

    public void initial()
    {
        // This use case runs without ready, so no request is passed. Only onNext is overridden,
        // which leaves errors and completion to DefaultSubscriber's own handling.
        getUserTypesUseCase.execute(new DefaultSubscriber<List<UserTypeModel>>() {
            @Override
            public void onNext(List<UserTypeModel> userTypes) {
                view.loadUserTypes(userTypes);
            }
        });
    }

    public void loadUserDistrict()
    {
        // Here too only onNext is overridden, so a failed district load produces no message from
        // this presenter.
        getHigherLevelDistrictUseCase.ready(view.getHigherDistrictRequest()).execute(new DefaultSubscriber<List<DistrictModel>>() {
            @Override
            public void onNext(List<DistrictModel> districtModels) {
                view.loadDistricts(districtModels);
            }
        });
    }

    public void edit()
    {
        // Declared final so the inner subscriber can read request.userId after the edit returns.
        final EditUserRequest request = view.getEditUserRequest();
        editUserUseCase.ready(request).execute(new DefaultSubscriber<Boolean>(){
            @Override
            public void onError(Throwable e) {
                view.showInfo("修改失败");
                view.failed();
            }

            @Override
            public void onNext(Boolean result) {
                // Only true counts as success; false takes the same message and failed() call as
                // onError.
                if(result == true)
                {
                    // refresh the cached user info; the edit already succeeded either way
                    GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(request.userId);
                    // WowApplication.setUserInfo runs in onNext, before onCompleted, so the stored
                    // user is updated before the view is told of success.
                    getUserUseCase.ready(getUserInfoRequest).execute(new DefaultSubscriber<UserModel>() {
                        @Override
                        public void onNext(UserModel userModel) {
                            WowApplication.setUserInfo(userModel);
                        }

                        @Override
                        public void onCompleted() {
                            view.showInfo("修改成功");
                            view.success();
                        }

                        // A failed refresh still reports success because the edit itself was
                        // already accepted; in that case the stored user info stays as it was.
                        @Override
                        public void onError(Throwable e) {
                            view.showInfo("修改成功");
                            view.success();
                        }
                    });
                }
                else {
                    view.showInfo("修改失败");
                    view.failed();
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

    @Override
    public void destroy() {
        editUserUseCase.unsubscribe();
        getUserTypesUseCase.unsubscribe();
        getUserUseCase.unsubscribe();
        getHigherLevelDistrictUseCase.unsubscribe();
    }
}
