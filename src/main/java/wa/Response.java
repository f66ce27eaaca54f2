package wa;

import java.io.InputStream;
import java.util.Map;

/**
 * A resource response whose status, data, headers, mime type and encoding can be read and set.
 */
public interface Response {
    void setStatus(int statusCode, String reasonPhrase);

    InputStream getData();

    int getStatusCode();

    void setMimeType(String mimeType);

    String getMimeType();

    void setData(InputStream data);

    Object getTag();

    void setHeaders(Map<String, String> headers);

    String getEncoding();

    Map<String, String> getHeaders();

    String getReasonPhrase();

    void setEncoding(String encoding);
}
