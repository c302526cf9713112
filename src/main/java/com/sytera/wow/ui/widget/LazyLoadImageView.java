package com.sytera.wow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sytera.wow.util.ImageLoadUtils;

/**
 * ImageView that remembers the URL it shows, so a caller can skip reloading the same image.
 * The image is loaded in the background by the image loader.
 */
public class LazyLoadImageView extends ImageView {

    private String imageUrl;

    public LazyLoadImageView(Context context) {
        super(context);
    }

    public LazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyLoadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        ImageLoadUtils.displayImage(imageUrl, this);
    }
}
