/*
 * Binds the views of MainCategoriesActivity from a layout source. Three required views are looked
 * up by id and stored in the activity's package-visible fields, and the remove button is wired to
 * the activity's clearHisitory method through a debouncing click listener. unbind nulls the three
 * fields but leaves the button's click listener in place.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.ui.widget.flowlayout.TagFlowLayout;

public class MainCategoriesActivity$$ViewBinder<T extends MainCategoriesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws, using the given description, when the id is
        // absent, so the bound layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.gvCategories, "field 'gvCategories'");
        target.gvCategories = (NoScrollGridView) finder.castView(view, R.id.gvCategories, "field 'gvCategories'");
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
        target.flowLayout = (TagFlowLayout) finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.historyContainer, "field 'historyContainer'");
        // historyContainer is stored as a plain View, so it needs no cast.
        target.historyContainer = view;
        view = finder.findRequiredView(source, R.id.btnRemove, "method 'clearHisitory'");
        // The debouncing listener drops rapid repeat taps before calling the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHisitory();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.gvCategories = null;
        target.flowLayout = null;
        target.historyContainer = null;
    }
}
