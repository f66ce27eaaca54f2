// Stand-in for the map base library's stream helper.
package com.didi.hawaii.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IOUtil {

    /** Writes the bytes to the file and answers how many were written. */
    public static int writeBytes(byte[] data, File file, boolean append) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        }
        return data.length;
    }
}
