/*
 * Connects the truck registration screen's fields to the views in its layout and wires the
 * screen's click and selection handlers. bind goes through the views one at a time: it looks each
 * one up by id, casts it to the field's type and stores it on the target, and for some views it
 * also adds a listener that calls back into the activity. unbind clears the same fields so the
 * activity stops referring to its views, but the listeners set in bind stay on the views.
 */
package com.sytera.wow.ui.activity.truck;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.NoScrollGridView;

public class TruckRegisterActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.truck.TruckRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout has no view with the id, and castView throws if the view
   * is not of the field's type. The quoted text names the field and method in that error message.
   * The local view is reused for every lookup, so each listener below attaches to the view found
   * just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = (EditText) finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    // The address field is both stored and clickable. Clicks go through a debouncing listener,
    // which drops a click that arrives before the previous one has been handled, so a double tap
    // opens the district picker only once.
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress' and method 'pickDistrict'");
    target.edtAddress = (EditText) finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_addressDetail, "field 'edtAddressDetail'");
    target.edtAddressDetail = (EditText) finder.castView(view, R.id.edt_addressDetail, "field 'edtAddressDetail'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.edt_plateNum, "field 'edtPlateNum'");
    target.edtPlateNum = (EditText) finder.castView(view, R.id.edt_plateNum, "field 'edtPlateNum'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'");
    target.edtWeight = (EditText) finder.castView(view, R.id.edt_weight, "field 'edtWeight'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.spn_weightType, "field 'spnWeightType' and method 'spnWeightType_OnItemSelected'");
    target.spnWeightType = (Spinner) finder.castView(view, R.id.spn_weightType, "field 'spnWeightType'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spnWeightType_OnItemSelected(p1);
      }

      // A cleared selection triggers nothing.
      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edt_buyDate, "field 'edtBuyDate' and method 'pickDate'");
    target.edtBuyDate = (EditText) finder.castView(view, R.id.edt_buyDate, "field 'edtBuyDate'");
    // Unlike the address handler, this passes the clicked view itself, and pickDate casts it back
    // to EditText.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = (NoScrollGridView) finder.castView(view, R.id.gvImages, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
    // The field name differs from the id: the view with id progressContainer is stored in
    // listProgress.
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'listProgress'");
    target.listProgress = (LinearLayout) finder.castView(view, R.id.progressContainer, "field 'listProgress'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Submit is debounced as well, so a quick double tap starts one submission. The activity also
    // disables the button while a request is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_click();
      }
    });
    view = finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.viewContainer = (RelativeLayout) finder.castView(view, R.id.viewContainer, "field 'viewContainer'");
  }

  /**
   * Nulls every field set in bind. After this the activity's view fields are null, so any code
   * that touches them must run only while the views are bound.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.edtAddressDetail = null;
    target.tvAmount = null;
    target.edtPlateNum = null;
    target.tvName = null;
    target.edtWeight = null;
    target.tvUnit = null;
    target.spnWeightType = null;
    target.edtBuyDate = null;
    target.gvImages = null;
    target.content = null;
    target.listProgress = null;
    target.loadingView = null;
    target.btnSubmit = null;
    target.viewContainer = null;
  }
}
