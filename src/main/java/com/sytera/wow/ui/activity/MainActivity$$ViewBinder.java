/*
 * Binds MainActivity's tabHost field. bind looks up the required view with id tabHost in the
 * source and casts it to FragmentTabHost, and unbind sets the field back to null.
 */
package com.sytera.wow.ui.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tabHost, "field 'tabHost'");
        target.tabHost = (FragmentTabHost) finder.castView(view, R.id.tabHost, "field 'tabHost'");
    }

    @Override
    public void unbind(T target) {
        target.tabHost = null;
    }
}
