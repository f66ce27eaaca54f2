// Stand-in for the transfer library's (com.anbase.downup) file part: its part headers, content
// and length.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String key;
    public final String fileName;
    public final String mime;
    public final String filePath;

    public FileWrapper(String key, String fileName, String mime, String filePath) {
        this.key = key;
        this.fileName = fileName;
        this.mime = mime;
        this.filePath = filePath;
    }

    public byte[] getHeaderBytes() {
        return ("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream openStream() throws IOException {
        return new FileInputStream(filePath);
    }

    public long getLength() {
        return new File(filePath).length();
    }
}
