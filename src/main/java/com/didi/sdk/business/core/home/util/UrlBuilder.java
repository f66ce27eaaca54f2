package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    public String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
    public final void appendParam(String key, String value, boolean paramizeUrl) {
        this.url = this.url.concat(key).concat("=");

        if (paramizeUrl) {
            String param = null;
            try {
                param = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                param = URLEncoder.encode(value);
            }

            if (!TextUtils.isEmpty(param)) {
                // URLEncoder turns spaces into "+", so they are rewritten as "%20"; a literal "+"
                // in the value was already encoded as "%2B" and is left as it is.
                param = param.replaceAll("\\+", "%20");
            }

            this.url = this.url.concat(param);
        } else {
            // Without encoding the raw value is appended, so characters such as "&" or "=" inside
            // it pass through unchanged.
            this.url = this.url.concat(value);
        }
    }

    public final void appendSeparator() {
        // An empty URL gets no separator, so the first pair is appended as plain "key=value".
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        if (this.url.endsWith("?") || this.url.endsWith("&")) {
            return;
        }
        if (!this.url.contains("?")) {
            this.url = this.url.concat("?");
        } else {
            this.url = this.url.concat("&");
        }
    }

    public UrlBuilder append(String key, String value, boolean paramizeUrl) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        appendSeparator();
        appendParam(key, value, paramizeUrl);
        return this;
    }

    public UrlBuilder append(String key, String value) {
        return append(key, value, false);
    }

}
