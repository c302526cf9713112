/*
 * Backs an ExpandableListView with a group list and a parallel list of child lists, where index i
 * of each belongs together. Group rows are inflated or recycled through ViewHolder and filled by
 * convertGroup. Child rows go through GroupViewHolder with both positions and are filled by
 * convertChild. Unlike UniversalAdapter, add and clear do not notify the view, so callers must
 * call notifyDataSetChanged after changing the data.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Expandable list adapter over parallel lists: children.get(i) holds the children of groups.get(i).
 * Group rows are filled by convertGroup, child rows by convertChild.
 */
public abstract class UniversalExpandableListAdapter<G, C> extends BaseExpandableListAdapter {

    protected Context context;
    private final int groupLayoutId;
    private final int childLayoutId;
    private final List<G> groups;
    private final List<List<C>> children;

    /**
     * Both lists are stored as given and edited in place by add and clear. They must have equal
     * length, since getChildrenCount reads children at each group index.
     */
    public UniversalExpandableListAdapter(Context context, int groupLayoutId, int childLayoutId,
                                          List<G> groups, List<List<C>> children) {
        this.context = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        this.groups = groups;
        this.children = children;
    }

    protected abstract void convertGroup(ViewHolder holder, G group);

    protected abstract void convertChild(GroupViewHolder holder, C child);

    /**
     * Appends to both lists together so their indices stay paired.
     */
    public void add(G group, List<C> childList) {
        groups.add(group);
        children.add(childList);
    }

    public void clear() {
        groups.clear();
        children.clear();
    }

    public List<List<C>> getChildList() {
        return children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child position alone, so the first child of every group has id 0;
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, groupLayoutId, groupPosition);
        convertGroup(holder, getGroup(groupPosition));
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupViewHolder holder = GroupViewHolder.get(context, convertView, parent, childLayoutId, groupPosition, childPosition);
        convertChild(holder, getChild(groupPosition, childPosition));
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
