// Stand-in for the hybrid engine's resource interceptor interface: a link of the resource chain
// answers a request itself or hands it on with chain.proceed.
package cb;

import db.RequestWrapper;
import db.Response;
import hybrid.WebResponse;
import ra.WebViewWrapper;
import wa.WebResourceRequestWrapper;

public interface Interceptor {
    Response intercept(Chain chain);

    /** The older single-step form; answers nothing unless overridden. */
    default WebResponse shouldInterceptRequest(WebViewWrapper view, WebResourceRequestWrapper request) {
        return null;
    }

    interface Chain {
        RequestWrapper request();

        Response proceed(RequestWrapper request);
    }
}
