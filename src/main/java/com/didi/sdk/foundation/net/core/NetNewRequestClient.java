package com.didi.sdk.foundation.net.core;

import android.content.Context;

import java.util.Map;

import okhttp3.Callback;

/**
 * The client of new requests: GET through SimpleGetRequestHandler, POST as a multipart body
 * through PostNewFileRequestHandler.
 */
public class NetNewRequestClient extends NetRequestClient {

    public NetNewRequestClient(Context context) {
        super(context);
    }

    @Override
    public Object execute(NetRequestType type, String url, Object tag, Map<String, Object> params, Callback callback) {
        NetNewRequestHandler handler = type == NetRequestType.GET ? new SimpleGetRequestHandler() : new PostNewFileRequestHandler();
        handler.buildRequest(client, url, null, params, callback);
        return tag;
    }
}
