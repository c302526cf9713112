// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.util;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
