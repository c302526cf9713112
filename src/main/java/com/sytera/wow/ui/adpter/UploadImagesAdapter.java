/*
 * Shows image URI strings in ImageViews. Bare local paths are turned into file URIs before they go
 * to ImageLoadUtils, and a string that is already in the list is never added again.
 */
package com.sytera.wow.ui.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.sytera.wow.R;
import com.sytera.wow.util.ImageLoadUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Collection;
import java.util.List;

public class UploadImagesAdapter extends UniversalAdapter<String> {

    public static final String ADD_IMAGE_URL = "assets://plus.png";
    public static final String MINUS_IMAGE_URL = "assets://minus.png";

    DisplayImageOptions options =new DisplayImageOptions
            .Builder()
            .resetViewBeforeLoading(true)
            .build();

    public UploadImagesAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);


        if (item.equals(ADD_IMAGE_URL) || item.equals(MINUS_IMAGE_URL)) {
            ImageLoadUtils.displayImage(item, ivImage);
        } else if (item.startsWith("http://")||item.startsWith("https://")) {
            ImageLoadUtils.displayImage(item, ivImage);
        } else {
            // local paths need the file scheme for the image loader
            ImageLoadUtils.displayImage("file://" + item, ivImage);
        }
    }

    @Override
    public void addItem(String item) {
        // Duplicates are found with String.equals, so the same path added twice appears once.
        if (!getData().contains(item)) {
            super.addItem(item);
        }
    }

    @Override
    public void addItems(String[] list) {
        // Items go straight into the backing list, with one notifyDataSetChanged at the end;
        // contains is checked after each add, so repeats inside the incoming array are dropped
        // too.
        for (String item : list) {
            if (!getData().contains(item)) {
                getData().add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItems(Collection<String> array) {
        for (String item : array) {
            if (!getData().contains(item)) {
                getData().add(item);
            }
        }
        notifyDataSetChanged();
    }
}
