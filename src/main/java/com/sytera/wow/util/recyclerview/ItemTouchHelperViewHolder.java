package com.sytera.wow.util.recyclerview;

/**
 * Interface to notify an item ViewHolder of relevant callbacks from {@link ItemTouchHelper.Callback}.
 * 通知项目 ViewHolder 从 ItemTouchHelper.Callback 获得相关回调的接口。
 */
public interface ItemTouchHelperViewHolder {

    /**
     *  当每次选择或删除项目时，将项目相关的任意元素设置为选定状态。
     */
    void onItemSelected();

    /**
     * 当项目完成滑动/拖动后调用。 返回viewholder时是清除任何状态的理想位置。
     */
    void onItemClear();
}
