/*
 * Connects MyFragment's view fields to views in its inflated layout and wires three click
 * handlers. bind looks up each required view by id and casts it into the matching field. For
 * login, tvEditUserInfo and ivAvatar it also attaches a debouncing listener that calls the
 * fragment's handler. unbind only clears the six fields and leaves the listeners on the views.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so each of these
    // views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid burst calls
    // login() once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tvEditUserInfo, "field 'tvEditUserInfo' and method 'EditUserInfo'");
    target.tvEditUserInfo = finder.castView(view, R.id.tvEditUserInfo, "field 'tvEditUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.EditUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'showInfo'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showInfo();
      }
    });
  }

  /**
   * Clears the six fields only and does not detach any listener.
   */
  @Override public void unbind(T target) {
    target.info = null;
    target.login = null;
    target.etUserName = null;
    target.tvEditUserInfo = null;
    target.expandableListView = null;
    target.ivAvatar = null;
  }
}
