/*
 * Mirrors scrolling from an XHorizontalScrollView onto a second HorizontalScrollView: each
 * reported change smooth-scrolls the wrapped view to the same l and t offsets, ignoring oldl and
 * oldt.
 */
package com.sytera.wow.ui.widget;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewScrollChangedListener implements XHorizontalScrollView.OnScrollChangedListener {

    private HorizontalScrollView scrollView;

    public HorizontalScrollViewScrollChangedListener(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollView.smoothScrollTo(l, t);
    }
}
