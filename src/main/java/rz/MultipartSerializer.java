package rz;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Writes a params map as a multipart/form-data body under its own boundary: a File value becomes a
 * file part, any other value a field holding its text.
 */
public class MultipartSerializer {
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final String boundary = UUID.randomUUID().toString();

    public String getBoundary() {
        return boundary;
    }

    public InputStream serialize(Map<String, ?> params) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> param : params.entrySet()) {
            Object value = param.getValue();
            if (value instanceof File) {
                File file = (File) value;
                body.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(file, OCTET_STREAM));
            } else {
                body.addFormDataPart(param.getKey(), String.valueOf(value));
            }
        }
        Buffer buffer = new Buffer();
        body.build().writeTo(buffer);
        return buffer.inputStream();
    }
}
