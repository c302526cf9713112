/*
 * Declares the user contract: fetching one user or a list of them, logging in, registering,
 * editing a user, changing the password, setting an avatar, and reading, adding or removing
 * function entries. Every result is delivered through an RxJava 1 Observable.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.model.request.user.RegisterRequest;
import com.sytera.wow.domain.model.request.user.SetUserAvatarRequest;
import com.sytera.wow.domain.model.response.user.LoginResultModel;
import com.sytera.wow.domain.model.response.user.ResFuncModel;
import com.sytera.wow.domain.model.response.user.UserFuncModel;
import com.sytera.wow.domain.model.response.user.UserModel;

import java.util.List;

import rx.Observable;

/**
 * 功能：定义用户存储库
 */

public interface UserRepository {
    Observable<UserModel> getUser(GetUserInfoRequest user);

    Observable<List<UserModel>> getUserList(GetRegisterUserRequest query);

    Observable<LoginResultModel> login(LoginRequest request);

    /**
     * Emits a single String, unlike register, changedPassword and editUser, which each emit a
     * Boolean.
     */
    Observable<String> setUserAvatar(SetUserAvatarRequest request);

    Observable<Boolean> register(RegisterRequest register);

    Observable<Boolean> changedPassword(ChangePasswordRequest request);

    Observable<Boolean> editUser(EditUserRequest request);

    Observable<List<UserFuncModel>> getUserFuncList(QueryUserFuncRequest query);

    /**
     * addFunc and removeFunc share FuncOperRequest, so the method alone decides whether the entry
     * is added or removed.
     */
    Observable<Boolean> addFunc(FuncOperRequest oper);

    Observable<Boolean> removeFunc(FuncOperRequest oper);

    /**
     * Uses different request and model types from getUserFuncList, so the two result lists are not
     * interchangeable.
     */
    Observable<List<ResFuncModel>> getResFuncList(QueryResFuncRequest query);
}
