package vb;

import java.util.Map;

/**
 * A resource load for the engine's HTTP loader: the URL and the request headers.
 */
public class RequestParams {
    public final String url;
    public final Map<String, String> headers;

    public RequestParams(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
