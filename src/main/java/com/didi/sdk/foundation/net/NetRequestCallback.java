package com.didi.sdk.foundation.net;

/**
 * Answer of one request: the body read into T (any errno), or an error response for a transport
 * failure, a non-2xx status or a body that does not parse.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
