// Stand-in for the hybrid engine's resource response: status, headers, mime type, encoding, the
// body (bytes, or a stream) and the source mark (code: 1 offline, 2 disk, 3 HTTP, 4 system,
// 5 memory, as the interceptors set it). A body in bytes gives a fresh stream on each getData().
package db;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import hybrid.WebResponse;

public class Response implements WebResponse {
    protected int statusCode;
    protected String reasonPhrase;
    protected Map<String, String> headers;
    protected String mimeType;
    protected String encoding;
    protected byte[] body;
    protected InputStream stream;
    protected int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCode() {
        return source;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public Object getOriginal() {
        return this;
    }

    @Override
    public InputStream getData() {
        return body != null ? new ByteArrayInputStream(body) : stream;
    }

    @Override
    public void setData(InputStream data) {
        body = null;
        stream = data;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return headers;
    }

    @Override
    public void setResponseHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getEncoding() {
        return encoding;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
