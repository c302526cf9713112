/*
 * Wraps one inflated row so adapters can fill it by view id. The constructor inflates the layout
 * and stores the holder as the row's tag, and get reads that tag back for a recycled row. So only
 * views created here may be passed as convertView. Found child views are cached in a SparseArray,
 * and each setter returns the holder so calls can be chained.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytera.wow.util.ImageLoadUtils;

/**
 * Holds one inflated row of an adapter. The holder is kept as the tag of its row view so a
 * recycled row finds its holder again, and the views looked up by id are cached.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    protected int position;

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only the position changes on reuse; the cached views still belong to the same row.
        holder.position = position;
        return holder;
    }

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // With attachToRoot false, the parent supplies layout params, but the row is not added to
        // it here; the list widget adds the returned view itself.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which reads back as a miss, so it is searched for again on the
        // next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type decides T, and a mismatch fails with
        // ClassCastException at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoadUtils.displayImage(url, view);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
