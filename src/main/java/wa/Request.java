package wa;

import android.net.Uri;

import java.util.Map;

import ua.ResourceError;

/**
 * A resource request with its frame, gesture, redirect and error facts.
 */
public interface Request {
    String getMethod();

    Uri getUrl();

    boolean isForMainFrame();

    ResourceError getError();

    Object getTag();

    Map<String, String> getRequestHeaders();

    boolean hasGesture();

    Map<String, String> getAdditionalHttpHeaders();

    String getReferrer();

    boolean isRedirect();
}
