// Stand-in for the map base library's URL helper.
package com.didi.hawaii.utils;

public final class UrlUtil {

    /** The last path segment of the URL, without query or fragment. */
    public static String getFileName(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
