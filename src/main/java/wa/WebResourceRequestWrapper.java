package wa;

import android.net.Uri;

import java.util.Map;

/**
 * A resource request of a hybrid page, as the page's client callbacks get it.
 */
public interface WebResourceRequestWrapper {
    Uri getUrl();

    String getMethod();

    Map<String, String> getRequestHeaders();

    /**
     * The request's load statistics, or null.
     */
    RequestStat getStat();
}
