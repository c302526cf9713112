/*
 * Connects fourteen layout views of the target activity to its view fields and routes clicks on
 * two of them to the activity's handlers. bind must run after the layout has been set, since every
 * lookup is required. unbind reverses only the field assignments.
 */
package com.sytera.wow.ui.activity.transporting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class TransportingDetailForReceiverActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.transporting.TransportingDetailForReceiverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field in the given description string
        // when the id is absent from the inflated layout, so a layout without tv_state stops
        // binding here.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        // castView converts the found View to the declared field type, here TextView, using the
        // same description if the cast fails.
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_plateNum, "field 'tvPlateNum'");
        target.tvPlateNum = finder.castView(view, R.id.tv_plateNum, "field 'tvPlateNum'");
        view = finder.findRequiredView(source, R.id.tv_srcAddress, "field 'tvSrcAddress'");
        target.tvSrcAddress = finder.castView(view, R.id.tv_srcAddress, "field 'tvSrcAddress'");
        view = finder.findRequiredView(source, R.id.tv_dstAddress, "field 'tvDstAddress'");
        target.tvDstAddress = finder.castView(view, R.id.tv_dstAddress, "field 'tvDstAddress'");
        view = finder.findRequiredView(source, R.id.tv_departDate, "field 'tvDepartDate'");
        target.tvDepartDate = finder.castView(view, R.id.tv_departDate, "field 'tvDepartDate'");
        view = finder.findRequiredView(source, R.id.tv_driveTimeSpan, "field 'tvDriveTimeSpan'");
        target.tvDriveTimeSpan = finder.castView(view, R.id.tv_driveTimeSpan, "field 'tvDriveTimeSpan'");
        view = finder.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
        target.tvImprest = finder.castView(view, R.id.tv_imprest, "field 'tvImprest'");
        view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
        target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
        // The description names both the field and the click method because one lookup serves
        // both: the same view object becomes tvTel and receives the listener below.
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'tvTelClick'");
        target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so tvTelClick is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.tvTelClick();
            }
        });
        // As with tv_tel, the detail-list label is stored in a field and also gets a click
        // listener that calls the toggle method viewDetailList.
        view = finder.findRequiredView(source, R.id.view_detailList, "field 'viewDetailList' and method 'viewDetailList'");
        target.viewDetailList = finder.castView(view, R.id.view_detailList, "field 'viewDetailList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.viewDetailList();
            }
        });
        view = finder.findRequiredView(source, R.id.table, "field 'table'");
        target.table = finder.castView(view, R.id.table, "field 'table'");
        view = finder.findRequiredView(source, R.id.tv_driveTimeTitle, "field 'tvDriveTimeTitle'");
        target.tvDriveTimeTitle = finder.castView(view, R.id.tv_driveTimeTitle, "field 'tvDriveTimeTitle'");
        // The bmapview id is cast to the activity's map field type, TextureMapView, which the
        // activity then drives through its lifecycle methods.
        view = finder.findRequiredView(source, R.id.bmapview, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapview, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views. The click
        // listeners set in bind stay attached to the views themselves.
        target.tvState = null;
        target.tvPlateNum = null;
        target.tvSrcAddress = null;
        target.tvDstAddress = null;
        target.tvDepartDate = null;
        target.tvDriveTimeSpan = null;
        target.tvImprest = null;
        target.tvWeight = null;
        target.tvPerson = null;
        target.tvTel = null;
        target.viewDetailList = null;
        target.table = null;
        target.tvDriveTimeTitle = null;
        target.mMapView = null;
    }
}
