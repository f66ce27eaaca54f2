package com.didi.sdk.foundation.net;

/**
 * The fields every server answer carries; errno 0 ({@link NetConstants.ErrorNo#SUCCESS}) is success.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
