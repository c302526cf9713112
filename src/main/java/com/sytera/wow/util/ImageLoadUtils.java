/*
 * Displays URL images in ImageViews through Universal Image Loader's process-wide singleton, which
 * loader sets up on the first display call. Its downloader passes every network address through
 * HttpUtils.serverUrl before fetching. Both display methods go through loader, so setup always
 * comes before the first request. The circle variant keeps the same caching and EXIF settings and
 * adds a round displayer.
 */
package com.sytera.wow.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sytera.wow.util.net.HttpUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows images through Universal Image Loader, which it initialises once, on first use, with
 * memory and disk caching. Like the app's other requests, image downloads go to the server named
 * by the wow.server system property when it is set.
 */
public class ImageLoadUtils {
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * cloneFrom copies the settings of OPTIONS, so OPTIONS must be built first, which its earlier
     * declaration ensures.
     */
    private static final DisplayImageOptions CIRCLE_OPTIONS = new DisplayImageOptions.Builder()
            .cloneFrom(OPTIONS)
            .displayer(new CircleBitmapDisplayer())
            .build();

    private ImageLoadUtils() {
    }

    public static void displayImage(String url, ImageView imageView) {
        loader(imageView.getContext()).displayImage(url, imageView, OPTIONS);
    }

    public static void displayCircleImage(String url, ImageView imageView) {
        loader(imageView.getContext()).displayImage(url, imageView, CIRCLE_OPTIONS);
    }

    /**
     * Synchronized so that two threads calling at once cannot both find the loader uninitialised
     * and both init it. The configuration is built on the application context, not on the caller's
     * context.
     */
    private static synchronized ImageLoader loader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            Context applicationContext = context.getApplicationContext();
            imageLoader.init(new ImageLoaderConfiguration.Builder(applicationContext)
                    .imageDownloader(new ServerImageDownloader(applicationContext))
                    .defaultDisplayImageOptions(OPTIONS)
                    .build());
        }
        return imageLoader;
    }

    private static class ServerImageDownloader extends BaseImageDownloader {
        ServerImageDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            // The library calls this method for http and https URIs; serverUrl throws IOException
            // for an unparsable address, which fails only that one load.
            imageUri = HttpUtils.serverUrl(imageUri).toString();
            return super.getStreamFromNetwork(imageUri, extra);
        }
    }
}
