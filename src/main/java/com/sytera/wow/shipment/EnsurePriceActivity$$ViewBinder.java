/*
 * Connects the activity's six view fields to the views in its inflated layout and later releases
 * them. bind looks up each view by resource id through the finder, which reports the quoted field
 * description if a required view is absent, and then casts the view to the field's type. unbind
 * sets the same six fields back to null so the activity no longer holds its views.
 */
package com.sytera.wow.shipment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class EnsurePriceActivity$$ViewBinder<T extends EnsurePriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup, and each field is assigned right after its view
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.tvCusName, "field 'tvCusName'");
    target.tvCusName = finder.castView(view, R.id.tvCusName, "field 'tvCusName'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvImprest, "field 'tvImprest'");
    target.tvImprest = finder.castView(view, R.id.tvImprest, "field 'tvImprest'");
    view = finder.findRequiredView(source, R.id.tvShipmentAt, "field 'tvShipmentAt'");
    target.tvShipmentAt = finder.castView(view, R.id.tvShipmentAt, "field 'tvShipmentAt'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, in the same order.
    target.tvCusName = null;
    target.listView = null;
    target.tvImprest = null;
    target.tvShipmentAt = null;
    target.tvTotal = null;
    target.btnSubmit = null;
  }
}
