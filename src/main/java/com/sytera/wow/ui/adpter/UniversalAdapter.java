/*
 * Backs a list widget with a List. Each row is inflated or recycled through ViewHolder, then
 * handed to the subclass's convert along with its item. Every mutator edits the list first and
 * then calls notifyDataSetChanged, so the widget redraws from the new contents.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a live list: every row is inflated from one layout and filled by convert().
 * The mutators change the list and refresh the view.
 */
public abstract class UniversalAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected int layoutId;

    public UniversalAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public UniversalAdapter(Context context, int layoutId, T[] data) {
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList; otherwise
        // addItem, removeItem and clear would throw UnsupportedOperationException.
        this(context, layoutId, new ArrayList<T>(Arrays.asList(data)));
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView inflates a new row; a recycled one returns its tagged holder with the
        // position updated.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * The backing list itself, not a copy.
     */
    public List<T> getData() {
        return data;
    }

    public void addItem(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addItems(T[] items) {
        data.addAll(Arrays.asList(items));
        notifyDataSetChanged();
    }

    public void addItems(Collection<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The argument is an int, so this calls List.remove(int) and removes by index, not by
        // value.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
