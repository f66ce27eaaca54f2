package com.didi.sdk.business.api;

import java.util.Map;

/**
 * The config service's types.
 */
public interface ConfigServiceProvider {

    /** A callback the server asks for: the URL and the params to send to it. */
    class ApiCallbackInfo {
        public String callbackUrl;
        public Map<String, Object> callbackParam;
    }
}
