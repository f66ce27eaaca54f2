// Stand-in for the hybrid engine's response builder (see db.Response); MutableResponse(other)
// copies a response, sharing its body bytes.
package db;

import java.io.InputStream;
import java.util.Map;

public class MutableResponse extends Response {
    public MutableResponse() {
    }

    public MutableResponse(Response other) {
        setStatus(other.statusCode, other.reasonPhrase);
        headers = other.headers;
        mimeType = other.mimeType;
        encoding = other.encoding;
        body = other.body;
        stream = other.stream;
        source = other.source;
    }

    public void setStatus(int statusCode, String reasonPhrase) {
        setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
    }

    public void setHeaders(Map<String, String> headers) {
        setResponseHeaders(headers);
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setStream(InputStream stream) {
        setData(stream);
    }
}
