/*
 * Wires the detail screen's views into an InformationDetailActivity target and connects its two
 * buttons to the activity's click handlers. bind looks up each required view by id in the source
 * and assigns it to the matching target field, casting where the field has a widget type. It runs
 * after the layout is inflated. unbind clears the same fields afterwards.
 */
package com.sytera.wow.ui.activity.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InformationDetailActivity$$ViewBinder<T extends InformationDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is absent, so every id
    // here must exist in the layout bound to the target.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btnFav, "field 'btnFav' and method 'btnFavClick'");
    target.btnFav = finder.castView(view, R.id.btnFav, "field 'btnFav'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnFavClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLink, "field 'btnLink' and method 'btnLinkClick'");
    target.btnLink = finder.castView(view, R.id.btnLink, "field 'btnLink'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnLinkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gvSpec, "field 'gvSpec'");
    target.gvSpec = finder.castView(view, R.id.gvSpec, "field 'gvSpec'");
    view = finder.findRequiredView(source, R.id.gvImage, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gvImage, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.specContainer, "field 'specContainer'");
    // The two container fields are declared as plain View, so no cast is needed.
    target.specContainer = view;
    view = finder.findRequiredView(source, R.id.imageContainer, "field 'imageContainer'");
    target.imageContainer = view;
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.listView = null;
    target.btnFav = null;
    target.btnLink = null;
    target.gvSpec = null;
    target.gvImage = null;
    target.specContainer = null;
    target.imageContainer = null;
  }
}
