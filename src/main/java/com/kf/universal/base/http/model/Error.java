package com.kf.universal.base.http.model;

/**
 * A failed pay request: the server's errno and message, or -1 for a network failure.
 */
public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
