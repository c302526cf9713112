/*
 * Binds the profile-edit screen's user-type spinner, five text fields and two buttons onto
 * UserEditActivity, and wires their events. Spinner selection goes to spinner_OnItemSelected, a
 * tap on the district field to pickDistrict, cancel to cancel, and submit to edit. The three
 * clicks pass through debounced listeners. unbind clears all eight fields.
 */
package com.sytera.wow.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class UserEditActivity$$ViewBinder<T extends UserEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing spinner id throws here with this description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'spinner_OnItemSelected'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spinner_OnItemSelected(p1);
      }

      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etNiki, "field 'etNiki'");
    target.etNiki = finder.castView(view, R.id.etNiki, "field 'etNiki'");
    // The district field also gets a click handler, so tapping it opens the district picker.
    view = finder.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'pickDistrict'");
    target.etDistrict = finder.castView(view, R.id.etDistrict, "field 'etDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pickDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.etContact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.etContact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'edit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Submit reaches edit, which disables the buttons and starts validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.edit();
      }
    });
  }

  /**
   * Clears every bound view so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.etName = null;
    target.etNiki = null;
    target.etDistrict = null;
    target.etAddress = null;
    target.etContact = null;
    target.btnCancel = null;
    target.btnSubmit = null;
  }
}
