/*
 * Returns the width and height in pixels from the display metrics of the context's resources, read
 * afresh on each call.
 */
package com.sytera.wow.util;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
