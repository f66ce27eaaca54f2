package com.didi.sdk.foundation.net.core;

/**
 * GET sends the params as the query, POST as a form body.
 */
public enum NetRequestType {
    GET,
    POST;

    public static NetRequestType getDefault() {
        return POST;
    }
}
