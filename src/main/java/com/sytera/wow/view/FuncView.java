/*
 * Data-loading view that supplies the registered-user request and the user-function query,
 * receives the user-function list, and handles adding a function for a given user id.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.model.response.user.UserFuncModel;

import java.util.List;

public interface FuncView extends DataLoadView {
    GetRegisterUserRequest getUserListRequest();

    QueryUserFuncRequest getQueryFuncRequest();

    void loadUserList(List<UserFuncModel> listUserFunc);

    void addFunc(int userId);
}
