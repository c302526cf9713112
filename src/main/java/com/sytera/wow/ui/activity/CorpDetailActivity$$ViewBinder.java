/*
 * Connects the activity's annotated view fields to views in its layout and later releases them.
 * bind looks up each resource id through the finder with findRequiredView, so a missing id fails
 * during binding rather than leaving a null field. It then casts each view to the field's declared
 * type. unbind sets the same thirteen fields back to null so the activity no longer holds its
 * views.
 */
package com.sytera.wow.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NoScrollGridView;

public class CorpDetailActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.CorpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one pattern: look up the id, then cast and assign. The quoted
    // string names the target field and only appears in the error raised when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_viewMore, "field 'tvViewMore'");
    target.tvViewMore = finder.castView(view, R.id.tv_viewMore, "field 'tvViewMore'");
    view = finder.findRequiredView(source, R.id.tvPlant, "field 'tvPlant'");
    target.tvPlant = finder.castView(view, R.id.tvPlant, "field 'tvPlant'");
    view = finder.findRequiredView(source, R.id.llyt_plant, "field 'llytPlant'");
    target.llytPlant = finder.castView(view, R.id.llyt_plant, "field 'llytPlant'");
    view = finder.findRequiredView(source, R.id.tvWeiXin, "field 'tvWeiXin'");
    target.tvWeiXin = finder.castView(view, R.id.tvWeiXin, "field 'tvWeiXin'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tvTel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.tvContract, "field 'tvContract'");
    target.tvContract = finder.castView(view, R.id.tvContract, "field 'tvContract'");
    view = finder.findRequiredView(source, R.id.tvFax, "field 'tvFax'");
    target.tvFax = finder.castView(view, R.id.tvFax, "field 'tvFax'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.gvVegetables, "field 'gvVegetables'");
    target.gvVegetables = finder.castView(view, R.id.gvVegetables, "field 'gvVegetables'");
    view = finder.findRequiredView(source, R.id.vegetableContainer, "field 'vegetableContainer'");
    // The field is declared as plain View, so the found view is stored directly with no castView
    // step.
    target.vegetableContainer = view;
  }

  /**
   * Must clear every field that bind assigns; a field left out here would keep its view reachable
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvViewMore = null;
    target.tvPlant = null;
    target.llytPlant = null;
    target.tvWeiXin = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvManager = null;
    target.tvContract = null;
    target.tvFax = null;
    target.tvEmail = null;
    target.gvVegetables = null;
    target.vegetableContainer = null;
  }
}
