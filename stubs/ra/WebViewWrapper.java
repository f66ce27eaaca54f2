// Stand-in for the hybrid engine's page view interface (what its client callbacks get): the
// hosting activity, the Android view, its settings, script evaluation and URL loading.
package ra;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;

import bridge.JsResultCallback;

public interface WebViewWrapper {
    Activity getActivity();

    View getView();

    WebSettings getWebSettings();

    void evaluateJavascript(String script, JsResultCallback<String> callback);

    void loadUrl(String url);
}
