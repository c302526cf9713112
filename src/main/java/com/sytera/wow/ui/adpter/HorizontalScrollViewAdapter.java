/*
 * Builds list rows that each contain a horizontal scroll view, and keeps those rows scrolling in
 * step with a header scroll view and an optional footer scroll view. The base adapter builds each
 * row. For each newly created row, a listener is registered on the header, and on the footer if
 * one exists, that passes scroll changes on to the row's own scroll view, found by scrollViewId.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytera.wow.ui.widget.HorizontalScrollViewScrollChangedListener;
import com.sytera.wow.ui.widget.XHorizontalScrollView;

import java.util.List;

public abstract class HorizontalScrollViewAdapter<T> extends UniversalAdapter<T> {

    private XHorizontalScrollView headScrollView;
    private XHorizontalScrollView footerScrollView;
    private int scrollViewId;

    public HorizontalScrollViewAdapter(Context context, int layoutId,
                                       List<T> datas, XHorizontalScrollView headScrollView, int scrollViewId) {
        // Header-only variant; a null footer makes getView skip the footer wiring.
        this(context, layoutId, datas, headScrollView, null, scrollViewId);
    }

    public HorizontalScrollViewAdapter(Context context, int layoutId,
                                       List<T> datas, XHorizontalScrollView headScrollView,
                                       XHorizontalScrollView footerScrollView, int scrollViewId) {
        super(context, layoutId, datas);
        this.headScrollView = headScrollView;
        this.scrollViewId = scrollViewId;
        this.footerScrollView = footerScrollView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        XHorizontalScrollView currentScollView = (XHorizontalScrollView) view.findViewById(scrollViewId);
        // Listeners are added only when the base adapter returns a new view rather than the
        // recycled one, so each row view is registered once. They are never removed here.
        if (view != convertView) {
            headScrollView.AddOnScrollChangedListener(new HorizontalScrollViewScrollChangedListener(currentScollView));
            if (footerScrollView!=null){
                footerScrollView.AddOnScrollChangedListener(new HorizontalScrollViewScrollChangedListener(currentScollView));
            }
        }
        return view;
    }
}
