package netidc;

import okhttp3.HttpUrl;

/**
 * Tells whether a URL goes through the IDC.
 */
public interface IdcUrlFilter {
    boolean accept(HttpUrl httpUrl);
}
