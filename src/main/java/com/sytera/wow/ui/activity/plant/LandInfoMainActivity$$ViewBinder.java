/*
 * Connects each view field of the land screen to the view with its layout id in the given source,
 * and routes taps and checkbox changes to the screen's handler methods. bind looks up each id with
 * findRequiredView, casts it to the field's type, and for the clickable views adds a listener that
 * calls the matching no-argument handler. unbind sets the same thirteen fields back to null.
 */
package com.sytera.wow.ui.activity.plant;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

// Generated code from Butter Knife. Do not modify!
public class LandInfoMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.plant.LandInfoMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, so each listener is attached right after its
   * own view is found and before the variable is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description is
    // what appears in that error.
    view = finder.findRequiredView(source, R.id.bmapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The description names both the field and the handler because one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btnAddNote, "field 'btnAddNote' and method 'btnAddNote_click'");
    target.btnAddNote = finder.castView(view, R.id.btnAddNote, "field 'btnAddNote'");
    // The debouncing listener drops a second click that comes in before the first has been
    // dispatched, so a double tap starts one navigation, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view p0 is ignored; the handler reads whatever state it needs from the
        // activity's own fields.
        target.btnAddNote_click();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_mapcenter, "field 'rbtnMapcenter' and method 'rbtnMapCenter_checkedChanged'");
    target.rbtnMapcenter = finder.castView(view, R.id.rbtn_mapcenter, "field 'rbtnMapcenter'");
    // The radio buttons are wired to clicks, not to checked changes, so their handler runs on
    // every tap, even when the button was already checked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rbtnMapCenter_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_locationpoint, "field 'rbtnLocationpoint' and method 'rbtnLocationPoint_checkedChanged'");
    target.rbtnLocationpoint = finder.castView(view, R.id.rbtn_locationpoint, "field 'rbtnLocationpoint'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rbtnLocationPoint_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'btnRefresh_click'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnRefresh_click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_landname, "field 'tvLandname'");
    target.tvLandname = finder.castView(view, R.id.tv_landname, "field 'tvLandname'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
    target.llytContent = finder.castView(view, R.id.llyt_content, "field 'llytContent'");
    // Both land-filter checkboxes forward to the same handler, which reads both checked states
    // itself.
    view = finder.findRequiredView(source, R.id.cb_show_harvest_lands, "field 'cbShowHarvestLands' and method 'cbShowLands_checkedChanged'");
    target.cbShowHarvestLands = finder.castView(view, R.id.cb_show_harvest_lands, "field 'cbShowHarvestLands'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // The new checked value p1 is discarded. This listener also fires when the state is
        // changed from code, not only by a tap.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.cbShowLands_checkedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_growingsize, "field 'tvGrowingsize'");
    target.tvGrowingsize = finder.castView(view, R.id.tv_growingsize, "field 'tvGrowingsize'");
    view = finder.findRequiredView(source, R.id.edt_range, "field 'edtRange'");
    target.edtRange = finder.castView(view, R.id.edt_range, "field 'edtRange'");
    view = finder.findRequiredView(source, R.id.cb_show_free_lands, "field 'cbShowFreeLands' and method 'cbShowLands_checkedChanged'");
    target.cbShowFreeLands = finder.castView(view, R.id.cb_show_free_lands, "field 'cbShowFreeLands'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.cbShowLands_checkedChanged();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.listView = null;
    target.btnAddNote = null;
    target.rbtnMapcenter = null;
    target.rbtnLocationpoint = null;
    target.btnRefresh = null;
    target.tvLandname = null;
    target.topBar = null;
    target.llytContent = null;
    target.cbShowHarvestLands = null;
    target.tvGrowingsize = null;
    target.edtRange = null;
    target.cbShowFreeLands = null;
  }
}
