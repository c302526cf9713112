/*
 * Adapts the user and permission endpoints of Api to the domain UserRepository by passing each
 * request to one Api call and mapping the single emitted entity. Login and user lookups go through
 * a shared UserMapper. Write operations collapse the response to a Boolean based on its respnum
 * field. Function lists are taken straight from the entity's data field, and the avatar upload
 * result becomes a full file address. Nothing is cached, so the calls are independent.
 */
package com.sytera.wow.data.repository;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.mapper.UserMapper;
import com.sytera.wow.data.entity.user.FuncOperEntity;
import com.sytera.wow.data.entity.user.LoginedEntity;
import com.sytera.wow.data.entity.user.RegisterEntity;
import com.sytera.wow.data.entity.user.ResFuncEntity;
import com.sytera.wow.data.entity.user.SetAvatarEntity;
import com.sytera.wow.data.entity.user.UserEntity;
import com.sytera.wow.data.entity.user.UserFuncEntity;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.data.net.ApiUtils;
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
import com.sytera.wow.domain.repository.UserRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * {@link UserRepository} for retrieving user data.
 */
public class UserDataRepository implements UserRepository {
    /**
     * Source of every network Observable in this class; it is final, so it is fixed at
     * construction.
     */
    private final Api api;
    /**
     * Built once in the constructor and shared by every mapping callback.
     */
    private UserMapper mapper;

    public UserDataRepository(Api api) {
        this.api = api;
        mapper = new UserMapper();
    }

    @Override
    public Observable<LoginResultModel> login(LoginRequest condition) {
        return api.login(condition).map(new Func1<LoginedEntity, LoginResultModel>() {
            @Override
            public LoginResultModel call(LoginedEntity entity) {
                // Converts the login entity into the domain result through the shared mapper; an
                // exception in the mapper reaches subscribers as onError.
                return mapper.mapToLoginModel(entity);
            }
        });
    }

    @Override
    public Observable<Boolean> register(RegisterRequest condition) {
        return api.register(condition).map(new Func1<RegisterEntity, Boolean>() {

            @Override
            public Boolean call(RegisterEntity registEntity) {
                // Returns true only when the server count is positive: respnum 1 gives true, and 0
                // or any negative value gives false.
                return registEntity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> changedPassword(ChangePasswordRequest condition) {
        return api.changePassword(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                // Same respnum > 0 rule as register; the password change reports nothing beyond
                // this flag.
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> editUser(EditUserRequest condition) {
        return api.editUserInfo(condition).map(new Func1<EntityBase, Boolean>() {
            @Override
            public Boolean call(EntityBase entity) {
                // Same respnum > 0 success rule; none of the edited user data is returned.
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<String> setUserAvatar(SetUserAvatarRequest condition) {
        // The request is split into its user id and file before the call, because this Api method
        // takes them as two separate arguments instead of the request object.
        return api.setUserAvatar(condition.userId, condition.file).map(new Func1<SetAvatarEntity, String>() {
            @Override
            public String call(SetAvatarEntity entity) {
                // When Validation.isNullOrEmpty reports no avatar, this emits "" instead of an
                // address, so subscribers can test for an empty string; otherwise
                // ApiUtils.buildFileAddress turns the returned path into a file address.
                return Validation.isNullOrEmpty(entity.avatar) ? "" : ApiUtils.buildFileAddress(entity.avatar);
            }
        });
    }

    @Override
    public Observable<UserModel> getUser(GetUserInfoRequest condition) {
        return api.getUser(condition).map(new Func1<UserEntity, UserModel>() {
            @Override
            public UserModel call(UserEntity entity) {
                return mapper.mapToUser(entity);
            }
        });
    }

    @Override
    public Observable<List<UserModel>> getUserList(GetRegisterUserRequest condition) {
        return api.getRegisterUserList(condition).map(new Func1<UserEntity, List<UserModel>>() {
            @Override
            public List<UserModel> call(UserEntity entity) {
                // Same entity type as getUser, but mapToUsers turns it into a whole list of models
                // instead of one.
                return mapper.mapToUsers(entity);
            }
        });
    }

    @Override
    public Observable<Boolean> addFunc(FuncOperRequest condition) {
        return api.addFunc(condition).map(new Func1<FuncOperEntity, Boolean>() {
            @Override
            public Boolean call(FuncOperEntity entity) {
                // addFunc and removeFunc use the same success rule: any positive respnum counts as
                // success.
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> removeFunc(FuncOperRequest condition) {
        return api.removeFunc(condition).map(new Func1<FuncOperEntity, Boolean>() {
            @Override
            public Boolean call(FuncOperEntity entity) {
                return entity.respnum > 0;
            }
        });
    }

    @Override
    public Observable<List<UserFuncModel>> getUserFuncList(QueryUserFuncRequest condition) {
        return api.getUserFuncList(condition).map(new Func1<UserFuncEntity, List<UserFuncModel>>() {
            @Override
            public List<UserFuncModel> call(UserFuncEntity entity) {
                // Emits the entity's data list as it is, without going through the mapper.
                return entity.data;
            }
        });
    }

    @Override
    public Observable<List<ResFuncModel>> getResFuncList(QueryResFuncRequest condition) {
        return api.getResFuncList(condition).map(new Func1<ResFuncEntity, List<ResFuncModel>>() {
            @Override
            public List<ResFuncModel> call(ResFuncEntity entity) {
                // Emits the entity's data list directly, as getUserFuncList does.
                return entity.data;
            }
        });
    }
}
