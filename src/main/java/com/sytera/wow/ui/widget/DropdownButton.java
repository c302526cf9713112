/*
 * A horizontal button built in code from a label TextView and a smaller arrow TextView in the
 * highlight colour. A tap shows the attached popup anchored below the button. The popup and the
 * selection listener can be set in either order, because each setter wires the listener into the
 * popup once both are present.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Filter button: shows the current choice with a down arrow and opens its DropdownPopupWindow
 * below itself when tapped; a pick in the popup goes to the listener.
 */
public class DropdownButton extends LinearLayout {

    private TextView textView;
    private DropdownPopupWindow popupWindow;
    /**
     * Kept so that a popup attached later still receives the listener.
     */
    private OnPopupListenerImpl listener;

    public DropdownButton(Context context) {
        super(context);
        init(context);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(context);
        // The leading space separates the arrow from the label.
        arrow.setText(" \u25BC");
        arrow.setTextColor(Color.rgb(0x80, 0xBB, 0x2F));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before a popup is attached, and a tap while the popup is already
                // open does not show it again.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(DropdownButton.this);
                }
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setPopupWindow(DropdownPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        if (listener != null) {
            // Only the new popup gets the listener; a popup replaced here keeps whatever listener
            // it had.
            popupWindow.setOnSelectedListener(listener);
        }
    }

    public DropdownPopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(OnPopupListenerImpl listener) {
        this.listener = listener;
        if (popupWindow != null) {
            popupWindow.setOnSelectedListener(listener);
        }
    }

    /**
     * Receives the item picked in the popup; does nothing unless overridden.
     */
    public static class OnPopupListenerImpl implements DropdownPopupWindow.OnSelectedListener<Object> {
        @Override
        public void onSelected(Object message) {
        }
    }
}
