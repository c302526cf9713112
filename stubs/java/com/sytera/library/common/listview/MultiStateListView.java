/*
 * Stand-in for MultiStateListView of the maker's own library com.sytera.library (not published).
 * Written from the app's calls: a ListView that shows a loading, empty
 * or error view in its place while its adapter has no rows, and its rows again as soon as it has.
 * The views are built in code; no custom attribute is read.
 */
package com.sytera.library.common.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateListView extends ListView {
    private final StateViews stateViews = new StateViews(this);

    public MultiStateListView(Context context) {
        super(context);
    }

    public MultiStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoadingView() {
        stateViews.show(StateViews.LOADING);
    }

    public void showEmptyView() {
        stateViews.show(StateViews.EMPTY);
    }

    public void showErrorView() {
        stateViews.show(StateViews.ERROR);
    }

    public void setEmptyViewClickListener(View.OnClickListener listener) {
        stateViews.setEmptyClickListener(listener);
    }

    public void setErrorViewClickListener(View.OnClickListener listener) {
        stateViews.setErrorClickListener(listener);
    }

    /**
     * The loading, empty and error views of an AdapterView. On the first show* call they are put
     * beside the AdapterView in its parent, with its layout params, and made its empty view, so the
     * AdapterView swaps them for its rows whenever its adapter has rows and back when it has none.
     */
    public static class StateViews {
        public static final int LOADING = 0, EMPTY = 1, ERROR = 2;

        private final AdapterView<?> owner;
        private FrameLayout container;
        private final View[] views = new View[3];
        private View.OnClickListener emptyClickListener, errorClickListener;

        public StateViews(AdapterView<?> owner) {
            this.owner = owner;
        }

        public void setEmptyClickListener(View.OnClickListener listener) {
            emptyClickListener = listener;
            if (container != null) views[EMPTY].setOnClickListener(listener);
        }

        public void setErrorClickListener(View.OnClickListener listener) {
            errorClickListener = listener;
            if (container != null) views[ERROR].setOnClickListener(listener);
        }

        /** Shows one of LOADING, EMPTY and ERROR; it is seen while the adapter has no rows. */
        public void show(int state) {
            if (container == null && !install()) return;
            for (int i = 0; i < views.length; i++) {
                views[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }

        private boolean install() {
            ViewParent parent = owner.getParent();
            if (!(parent instanceof ViewGroup)) return false;
            Context context = owner.getContext();
            container = new FrameLayout(context);

            LinearLayout loading = new LinearLayout(context);
            loading.setGravity(Gravity.CENTER);
            loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
            loading.addView(label(context, "正在加载…"));
            views[LOADING] = loading;
            views[EMPTY] = label(context, "暂无数据");
            views[ERROR] = label(context, "加载失败");
            views[EMPTY].setOnClickListener(emptyClickListener);
            views[ERROR].setOnClickListener(errorClickListener);
            for (View v : views) {
                container.addView(v, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            ViewGroup group = (ViewGroup) parent;
            group.addView(container, group.indexOfChild(owner) + 1, owner.getLayoutParams());
            owner.setEmptyView(container);
            return true;
        }

        private static TextView label(Context context, String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.DKGRAY);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }
}
