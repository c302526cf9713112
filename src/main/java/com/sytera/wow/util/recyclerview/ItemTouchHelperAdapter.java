package com.sytera.wow.util.recyclerview;

/**
 * Interface to listen for a move or dismissal event from a {@link ItemTouchHelper.Callback}.
 * 从 ItemTouchHelper.Callback 监听移动或解除事件的接口。
 */
public interface ItemTouchHelperAdapter {

    /**
     * 当项目从 fromPosition 移动到 toPosition 时调用。
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 当一个项目在索引位置被清除时调用。
     */
    void onItemDismiss(int position);
}
