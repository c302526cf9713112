/*
 * Extends ViewHolder with a group position for grouped lists; get builds a new holder when there
 * is no view to recycle, or else takes the holder from convertView's tag and updates both of its
 * positions.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GroupViewHolder extends ViewHolder {

    private int groupPosition;

    public static GroupViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int groupPosition, int position) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(context, parent, layoutId, groupPosition, position);
        } else {
            // The recycled view's tag must hold a GroupViewHolder, or this cast throws.
            holder = (GroupViewHolder) convertView.getTag();
            holder.groupPosition = groupPosition;
            holder.position = position;
        }
        return holder;
    }

    public GroupViewHolder(Context context, ViewGroup parent, int layoutId, int groupPosition, int position) {
        super(context, parent, layoutId, position);
        this.groupPosition = groupPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }
}
