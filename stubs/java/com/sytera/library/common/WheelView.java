/*
 * Stand-in for WheelView of the maker's own library com.sytera.library (not published).
 * Written from the app's calls: a vertical wheel of text items, one
 * selected in the middle with `offset` rows shown above and below it. Scrolling snaps to an item
 * and selects it; tapping an item selects it. The rows are built in code.
 */
package com.sytera.library.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    private final LinearLayout rows;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    /** Set while the scroll is moved from code, so the move does not change the selection. */
    private boolean scrollingFromCode;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Number of rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        buildRows();
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        buildRows();
        setSelection(selectedIndex);
    }

    /** Selects the item at index, kept within the items. */
    public void setSelection(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        updateRows();
        scrollingFromCode = true;
        scrollTo(0, selectedIndex * itemHeight);
        scrollingFromCode = false;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void buildRows() {
        rows.removeAllViews();
        for (int i = 0; i < offset; i++) rows.addView(row(""));
        for (int i = 0; i < items.size(); i++) {
            TextView tv = row(items.get(i));
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(index);
                }
            });
            rows.addView(tv);
        }
        for (int i = 0; i < offset; i++) rows.addView(row(""));
        updateRows();
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    /** The selected row is black, the others grey. */
    private void updateRows() {
        for (int i = 0; i < items.size() && offset + i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(offset + i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollingFromCode = true;
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, selectedIndex * itemHeight);
        scrollingFromCode = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollingFromCode || items.isEmpty() || rows.getHeight() == 0) return;
        int index = Math.max(0, Math.min((t + itemHeight / 2) / itemHeight, items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            updateRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Settle on the selected item once a fling has had time to end.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, selectedIndex * itemHeight);
                }
            }, 300);
        }
        return handled;
    }
}
