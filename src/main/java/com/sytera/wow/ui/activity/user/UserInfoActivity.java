/*
 * Shows the signed-in user's profile from the UserModel cached in WowApplication, and offers
 * avatar change, password change, profile editing and logout. For an avatar change, the screen
 * opens a photo picker, keeps the first returned path in avatar and calls presenter.setAvatar.
 * getSetUserAvatarRequest and setAvatarSuccess are this screen's side of that exchange.
 * setAvatarSuccess writes the new avatar back into the cached user, so later reloads show it. Back
 * and logout both finish with RESULT_OK, and only logout adds the login_out extra.
 */
package com.sytera.wow.ui.activity.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.SetUserAvatarRequest;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.presenter.UserAvatarPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.activity.PhotoPickActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.util.ImageLoadUtils;
import com.sytera.wow.view.user.SetUserAvatarView;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements SetUserAvatarView {

    /**
     * The intent carries no extras, because every field shown here comes from the cached user.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, UserInfoActivity.class);
        return callingIntent;
    }

    /**
     * These request codes let onActivityResult tell a returning photo picker apart from a
     * returning edit screen.
     */
    private static final int PICK_PHOTO = 100;
    private static final int EDIT = 101;
    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.tvAccount)
    TextView tvAccount;
    @Bind(R.id.tvNiki)
    TextView tvNiki;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvEmail)
    TextView tvEmail;

    private UserAvatarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initTitleBar("个人信息");
        loadUserInfo();

        // The presenter is created after the views are bound and filled. setView runs before any
        // click can reach setAvatar.
        presenter = new UserAvatarPresenter(InstanceContainer.instance().setAvatarUseCase());
        presenter.setView(this);
    }

    /**
     * When no user is cached, every view keeps its layout default. A null or empty avatar falls
     * back to the bundled user_small.png asset, shown as a circle image like a real avatar.
     */
    private void loadUserInfo() {
        UserModel userInfo = WowApplication.getUserInfo();
        if (userInfo != null) {
            tvAccount.setText(userInfo.account);
            tvAddress.setText(userInfo.address);
            tvNiki.setText(userInfo.niki);
            tvPhone.setText(userInfo.mobile);
            tvUserName.setText(userInfo.userName);
            tvEmail.setText(userInfo.email);

            if(!Validation.isNullOrEmpty(userInfo.avatar)){
                ImageLoadUtils.displayCircleImage(userInfo.avatar, ivAvatar);
            }else{
                ImageLoadUtils.displayCircleImage("assets://user_small.png", ivAvatar);
            }
        }
    }

    @OnClick(R.id.navToSetAvatar)
    void setAvatar() {
        // The picker is started with an empty preselection list, and its answer comes back under
        // PICK_PHOTO.
        startActivityForResult(PhotoPickActivity.getCallingIntent(this, new ArrayList<>(), 1), PICK_PHOTO);
    }

    @OnClick(R.id.navToChangePassword)
    void changedPassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.navToEditInfo)
    void editUser() {
        startActivityForResult(new Intent(this, UserEditActivity.class), EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Only the first picked path is used, and an empty list leaves the current avatar
                // untouched.
                ArrayList<String> result = data.getStringArrayListExtra("picked_photos");
                if (result.size() > 0) {
                    // avatar must be assigned before presenter.setAvatar, because
                    // getSetUserAvatarRequest builds its request from this field.
                    avatar = result.get(0);
                    presenter.setAvatar();
                }
            }
        } else if (requestCode == EDIT) {
            // The user info is reloaded whatever the edit screen's result code, including cancel,
            // so changes stored in the cached user appear here.
            loadUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always reports RESULT_OK with no data. The caller can distinguish this
        // from logout only by the missing login_out extra.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.navToExit)
    void exit() {
        // Logout asks for confirmation first. Only the positive button acts, and the negative
        // listener is empty, so it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("要退出登录？");
        builder.setTitle("确认");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An intent with the logout_broadcast action is sent to any registered receivers
                // before this screen returns login_out true to its caller and finishes.
                Intent intent = new Intent();
                intent.setAction("logout_broadcast");

                context.sendBroadcast(intent);
                Intent itent = new Intent();
                itent.putExtra("login_out", true);
                setResult(RESULT_OK,itent);
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Holds the local file path of the last picked photo, and stays null until a pick returns at
     * least one path.
     */
    private String avatar;

    @Override
    public SetUserAvatarRequest getSetUserAvatarRequest() {
        SetUserAvatarRequest request = null;
        if (!Validation.isNullOrEmpty(avatar)) {
            String userId = WowApplication.getUserInfo().userId;
            request = new SetUserAvatarRequest(userId, new File(avatar));
        }
        return request;
    }

    @Override
    public void setAvatarSuccess(String avatar) {
        ImageLoadUtils.displayImage(avatar, ivAvatar);
        UserModel userInfo = WowApplication.getUserInfo();
        userInfo.avatar = avatar;
        WowApplication.setUserInfo(userInfo);
    }

    @Override
    public void showError(String message) {
        showInfo(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
