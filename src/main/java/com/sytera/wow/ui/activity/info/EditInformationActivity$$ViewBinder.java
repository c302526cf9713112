/*
 * Connects the activity's two action buttons to their fields and click handlers: each required
 * view is looked up, cast and stored on the target, then given a debouncing listener that calls
 * remove() or submit(). Unbinding clears both fields.
 */
package com.sytera.wow.ui.activity.info;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class EditInformationActivity$$ViewBinder<T extends EditInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnRemove, "field 'btnRemove' and method 'remove'");
    target.btnRemove = finder.castView(view, R.id.btnRemove, "field 'btnRemove'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two
    // confirmation dialogs or start two validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remove();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnRemove = null;
    target.btnSubmit = null;
  }
}
