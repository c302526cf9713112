/*
 * Turns user entities from the network layer into login-result and user models. A negative respnum
 * marks a failed login, and then only the response code and message are carried over; otherwise
 * the first data item fills the model. User mapping turns a stored avatar path into a full file
 * address through ApiUtils. For a single user, it also parses the pipe-separated function codes
 * into integers.
 */
package com.sytera.wow.data.entity.mapper;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.data.entity.user.LoginedEntity;
import com.sytera.wow.data.entity.user.UserEntity;
import com.sytera.wow.data.net.ApiUtils;
import com.sytera.wow.domain.model.response.user.LoginResultModel;
import com.sytera.wow.domain.model.response.user.UserModel;

import java.util.ArrayList;
import java.util.List;

public class UserMapper {

    public LoginResultModel mapToLoginModel(LoginedEntity entity) {
        LoginResultModel model;

        // Any negative respnum is treated as failure. Zero and positive values both take the
        // success branch, which requires data to hold at least one item.
        if (entity.respnum < 0) {
            model = new LoginResultModel("");
            model.respnum = entity.respnum;
            model.respmsg = entity.respmsg;
        } else {
            LoginedEntity.Item item = entity.data[0];

            model = new LoginResultModel(item.usr_guid);
            model.account = item.account;
            model.address = item.address;
            model.avatar = item.avatar;
            model.email = item.email;
            model.id = item.socialid;
            model.mobile = item.mobile;
            model.niki = item.niki;
        }

        return model;
    }

    public UserModel mapToUser(UserEntity entity) {

        UserModel userModel = new UserModel();

        UserEntity.Item item = entity.data[0];

        userModel.account = item.account;
        userModel.address = item.address;
        // Null or empty avatars are kept as they are; any other value is passed to
        // ApiUtils.buildFileAddress to become a full address.
        userModel.avatar = Validation.isNullOrEmpty(item.avatar) ? item.avatar : ApiUtils.buildFileAddress(item.avatar);
        userModel.districtId = item.zone;
        userModel.email = item.email;
        userModel.idCard = item.socialid;
        userModel.mobile = item.mobile;
        userModel.niki = item.niki;
        userModel.userId = item.usr_guid;
        userModel.userName = item.usr_name;
        userModel.userType = item.usr_type;

        // A code that is not an integer, such as the empty middle part of "1||3", makes parseInt
        // throw NumberFormatException, which is caught here. functions then keeps the codes parsed
        // before it, here [1], and the rest of the user is still returned.
        try {
            if (item.settings != null && item.settings.func != null) {
                userModel.functions = new ArrayList<>();

                String regex = "\\|";
                String[] funcs = item.settings.func.split(regex);

                for (String func : funcs) {
                    userModel.functions.add(Integer.parseInt(func));
                }
            }
        } catch (Throwable ignored) {
        }

        return userModel;
    }

    /**
     * Copies the same fields as mapToUser for every element of data, but function codes are not
     * parsed for these users.
     */
    public List<UserModel> mapToUsers(UserEntity entity) {
        List<UserModel> lstUsers = new ArrayList<>();

        for (UserEntity.Item item : entity.data) {
            UserModel userModel = new UserModel();
            userModel.account = item.account;
            userModel.address = item.address;
            userModel.avatar = Validation.isNullOrEmpty(item.avatar) ? item.avatar : ApiUtils.buildFileAddress(item.avatar);
            userModel.districtId = item.zone;
            userModel.email = item.email;
            userModel.idCard = item.socialid;
            userModel.mobile = item.mobile;
            userModel.niki = item.niki;
            userModel.userId = item.usr_guid;
            userModel.userName = item.usr_name;
            userModel.userType = item.usr_type;

            lstUsers.add(userModel);
        }

        return lstUsers;
    }
}
