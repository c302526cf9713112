/*
 * A base class for full-screen dropdown popups that pick one value of type T. The constructor
 * sizes the window to match its parent and makes it focusable and closable by outside touches. A
 * subclass reports a pick by calling onSelected, which forwards it to the registered listener.
 */
package com.sytera.wow.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗界面
 */
public abstract class DropdownPopupWindow<T> extends PopupWindow{

    public DropdownPopupWindow(Context context) {
        super(context);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
    }

    private boolean isload=false;

    public abstract void setValue(T value);

    public interface OnSelectedListener<T>{
        void onSelected(T value);
    }

    private OnSelectedListener<T> listener;

    public void setOnSelectedListener(OnSelectedListener listener){
        this.listener=listener;
    }

    /**
     * When no listener is registered, the picked value is dropped without any notice.
     */
    protected void onSelected(T value){
        if(listener!=null)
            listener.onSelected(value);
    }

}
