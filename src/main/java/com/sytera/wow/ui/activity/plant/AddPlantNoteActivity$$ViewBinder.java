/*
 * Binds each view of the plant-note layout to its field on the activity, and routes two click
 * handlers to activity methods. For each id, bind looks the view up in source through the finder,
 * casts it to the field's widget type and stores it on the target. unbind later nulls the same
 * seventeen fields. bind has to run before the activity reads any of these fields, which is why
 * onCreate calls ButterKnife.bind right after setContentView.
 */
package com.sytera.wow.ui.activity.plant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * Sits in the activity's package because the bound fields and click methods are package-private.
 * The bound T lets any subclass of the activity reuse this binder.
 */
public class AddPlantNoteActivity$$ViewBinder<T extends AddPlantNoteActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView fails with it when the view has the wrong class. The text therefore names the
    // field, so the error points at the broken binding.
    View view = (View) finder.findRequiredView(source, R.id.edt_VegetableName, "field 'edtVegetableName'");
    target.edtVegetableName = (EditText) finder.castView(view, R.id.edt_VegetableName, "field 'edtVegetableName'");
    View view1 = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view1, R.id.listView, "field 'listView'");
    View view2 = (View) finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = (EditText) finder.castView(view2, R.id.edt_date, "field 'edtDate'");
    View view3 = (View) finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = (EditText) finder.castView(view3, R.id.edt_amount, "field 'edtAmount'");
    View view4 = (View) finder.findRequiredView(source, R.id.edt_desc, "field 'edtDesc'");
    target.edtDesc = (EditText) finder.castView(view4, R.id.edt_desc, "field 'edtDesc'");
    View view5 = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (FrameLayout) finder.castView(view5, R.id.loadingView, "field 'loadingView'");
    // The description names both the field and the click method because this view also carries a
    // click binding, and either could be why the view is required.
    View view6 = (View) finder.findRequiredView(source, R.id.btn_submit,
        "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = (Button) finder.castView(view6, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener calls doClick only for the first of several clicks that arrive in
    // quick succession. A fast double tap therefore reaches btnSubmit_click once. target is final
    // so the anonymous listener can capture it.
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnSubmit_click();
      }
    });
    View view7 = (View) finder.findRequiredView(source, R.id.tv_vegetableName, "field 'tvVegetableName'");
    target.tvVegetableName = (TextView) finder.castView(view7, R.id.tv_vegetableName, "field 'tvVegetableName'");
    View view8 = (View) finder.findRequiredView(source, R.id.tv_viewMoreVegetable,
        "field 'tvViewMoreVegetable' and method 'tvViewMoreAccount_click'");
    target.tvViewMoreVegetable = (TextView) finder.castView(view8, R.id.tv_viewMoreVegetable,
        "field 'tvViewMoreVegetable'");
    // Clicks on the view-more label go to tvViewMoreAccount_click, whose name differs from the
    // field's. Both strings must match the activity's members as written.
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvViewMoreAccount_click();
      }
    });
    View view9 = (View) finder.findRequiredView(source, R.id.llyt_date, "field 'llytDate'");
    target.llytDate = (LinearLayout) finder.castView(view9, R.id.llyt_date, "field 'llytDate'");
    View view10 = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view10, R.id.tv_amount, "field 'tvAmount'");
    View view11 = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view11, R.id.content, "field 'content'");
    View view12 = (View) finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.progressContainer = (LinearLayout) finder.castView(view12, R.id.progressContainer,
        "field 'progressContainer'");
    View view13 = (View) finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.viewContainer = (RelativeLayout) finder.castView(view13, R.id.viewContainer, "field 'viewContainer'");
    View view14 = (View) finder.findRequiredView(source, R.id.llyt_vegetable, "field 'llytVegetable'");
    target.llytVegetable = (LinearLayout) finder.castView(view14, R.id.llyt_vegetable, "field 'llytVegetable'");
    View view15 = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view15, R.id.tv_date, "field 'tvDate'");
    View view16 = (View) finder.findRequiredView(source, R.id.tv_growingsize, "field 'tvGrowingsize'");
    target.tvGrowingsize = (TextView) finder.castView(view16, R.id.tv_growingsize, "field 'tvGrowingsize'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned. The views themselves keep their click listeners.
    target.edtVegetableName = null;
    target.listView = null;
    target.edtDate = null;
    target.edtAmount = null;
    target.edtDesc = null;
    target.loadingView = null;
    target.btnSubmit = null;
    target.tvVegetableName = null;
    target.tvViewMoreVegetable = null;
    target.llytDate = null;
    target.tvAmount = null;
    target.content = null;
    target.progressContainer = null;
    target.viewContainer = null;
    target.llytVegetable = null;
    target.tvDate = null;
    target.tvGrowingsize = null;
  }
}
