// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.util;

import android.text.Html;
import android.text.Spanned;

public class TextUtil {
    private TextUtil() {
    }

    /**
     * The text underlined, as a link-like figure the user can tap.
     */
    public static Spanned formartHtml(String text) {
        return Html.fromHtml("<u>" + text + "</u>");
    }
}
