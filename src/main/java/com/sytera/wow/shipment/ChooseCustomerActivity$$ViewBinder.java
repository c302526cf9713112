/*
 * Wires ChooseCustomerActivity's views. Each required view is looked up by id and cast into the
 * matching target field, and the add button gets a debounced click listener that calls
 * target.add(). unbind clears the four view fields.
 */
package com.sytera.wow.shipment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.ui.widget.SortListView.SideBar;

public class ChooseCustomerActivity$$ViewBinder<T extends ChooseCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.tv_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.tv_sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.tv_sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
  }

  /**
   * Only the field references are cleared here, while the click listener stays attached to the add
   * button.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.listView = null;
    target.dialog = null;
    target.sideBar = null;
  }
}
