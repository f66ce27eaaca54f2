// Stand-in for the map base library's file helper.
package com.didi.hawaii.utils;

import java.io.File;

public final class FileUtil {

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static String joinPath(String dir, String name) {
        return dir + File.separator + name;
    }
}
