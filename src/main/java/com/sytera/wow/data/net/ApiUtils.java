/*
 * Fills the download template with a file name, e.g. "a.png" gives BASE_URL +
 * "/filestor/readfile/v1?filename=a.png".
 */
package com.sytera.wow.data.net;

public class ApiUtils {
    public static String buildFileAddress(String fileName) {
        return String.format(ApiConstants.URL.FORMAT_DOWN_FILE, fileName);
    }
}
