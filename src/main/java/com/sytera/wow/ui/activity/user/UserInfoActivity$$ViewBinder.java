/*
 * Looks up seven profile views from the source and stores each one in the matching field of a
 * UserInfoActivity. It also attaches click listeners for the avatar, password, edit and logout
 * rows, each calling the target method of the same purpose. unbind later clears only the seven
 * view fields.
 */
package com.sytera.wow.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class UserInfoActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.user.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets two calls: findRequiredView fails when the id is absent from the source, and
   * castView converts the view to the field's declared type. The quoted string names the field or
   * method in the error message either step raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tvNiki, "field 'tvNiki'");
    target.tvNiki = finder.castView(view, R.id.tvNiki, "field 'tvNiki'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    // The four click rows are required views too, so the layout must contain navToSetAvatar,
    // navToChangePassword, navToEditInfo and navToExit. No field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.navToSetAvatar, "method 'setAvatar'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap cannot start
    // the picker or a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.navToChangePassword, "method 'changedPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.changedPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.navToEditInfo, "method 'editUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.editUser();
      }
    });
    view = finder.findRequiredView(source, R.id.navToExit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.exit();
      }
    });
  }

  /**
   * Only the seven view fields are released. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvAccount = null;
    target.tvNiki = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvUserName = null;
    target.tvEmail = null;
  }
}
