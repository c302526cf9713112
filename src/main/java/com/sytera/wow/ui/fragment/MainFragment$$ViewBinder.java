/*
 * Binds four view fields and one click handler of the fragment to views found by id in a source,
 * and clears those fields on unbind. For each field, bind finds the required view, casts it to the
 * field's type and assigns it. The string passed with each lookup names the field or method that
 * needs the view.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MainFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.lvHeadlines, "field 'lvHeadlines'");
    target.lvHeadlines = finder.castView(view, R.id.lvHeadlines, "field 'lvHeadlines'");
    view = finder.findRequiredView(source, R.id.gvFunctions, "field 'gvFunctions'");
    target.gvFunctions = finder.castView(view, R.id.gvFunctions, "field 'gvFunctions'");
    view = finder.findRequiredView(source, R.id.gvDots, "field 'gvDots'");
    target.gvDots = finder.castView(view, R.id.gvDots, "field 'gvDots'");
    // The moreNews view is looked up only to attach its click listener and is not stored on the
    // target. Clicks go through a debouncing listener that calls navigateToMoreNews.
    view = finder.findRequiredView(source, R.id.moreNews, "method 'navigateToMoreNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.navigateToMoreNews();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewFlipper = null;
    target.lvHeadlines = null;
    target.gvFunctions = null;
    target.gvDots = null;
  }
}
