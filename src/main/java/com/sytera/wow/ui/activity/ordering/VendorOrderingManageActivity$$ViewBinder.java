/*
 * Connects VendorOrderingManageActivity's top bar, tab layout and view pager fields to their
 * layout views by id, failing with the field description if a view is absent; unbind nulls the
 * same three fields.
 */
package com.sytera.wow.ui.activity.ordering;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class VendorOrderingManageActivity$$ViewBinder<T extends VendorOrderingManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // The top bar is cast to the app's NavigationView type, so the layout view with this id must
    // be of that type.
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
