/*
 * Wires AddEmpowerActivity's three view fields to the views in its layout and routes edits in the
 * search box to the activity's edtSearch_textChanged handler. bind must run after the layout has
 * been set. unbind clears the fields so the target no longer holds the views.
 */
package com.sytera.wow.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class AddEmpowerActivity$$ViewBinder<T extends AddEmpowerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so a layout lacking
    // any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'edtSearch_textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards. It fires on every edit, including the one that empties the
        // box.
        target.edtSearch_textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText'");
    target.ivDeleteText = finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.edtSearch = null;
    target.ivDeleteText = null;
    target.listView = null;
  }
}
