package com.sytera.wow.util.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Listener for manual initiation of a drag.
 * 监听器的手动开始拖动。
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     * 当视图请求开始拖动时调用。
     *
     * @param viewHolder The holder of the view to drag.
     *                   持有人查看拖动。
     */
    public void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
