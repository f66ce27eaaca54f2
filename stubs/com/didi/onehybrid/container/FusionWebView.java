// Stand-in for the hybrid engine's page view: an Android WebView that is the engine's view
// (ra.WebViewWrapper), page (ra.FusionPage) and container (HybridableContainer). The original URL
// is the first non-script URL loaded; extras are kept by key until releaseResources().
package com.didi.onehybrid.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bridge.JsResultCallback;
import ra.FusionPage;
import ra.WebViewWrapper;

public class FusionWebView extends WebView implements WebViewWrapper, FusionPage, HybridableContainer {
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    private volatile String originalUrl;

    public FusionWebView(Context context) {
        super(context);
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return getSettings();
    }

    @Override
    public void evaluateJavascript(String script, JsResultCallback<String> callback) {
        super.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    @Override
    public void loadUrl(String url) {
        if (originalUrl == null && url != null && !url.startsWith("javascript:")) {
            originalUrl = url;
        }
        super.loadUrl(url);
    }

    /**
     * Android's WebView returns the original URL of the page now shown; this stub returns the
     * first URL given to loadUrl that doesn't start with "javascript:", and later loads never
     * replace it.
     */
    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public Object getExtraData(String key) {
        return extras.get(key);
    }

    public void setExtraData(String key, Object value) {
        extras.put(key, value);
    }

    public void releaseResources() {
        extras.clear();
    }
}
