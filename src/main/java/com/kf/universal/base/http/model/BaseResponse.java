package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * A pay server answer: errno 0 is success; data is kept as JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
