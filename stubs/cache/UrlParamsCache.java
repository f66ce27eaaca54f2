// Stand-in for the hybrid engine's cache of parsed URL query params, by URL.
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UrlParamsCache {
    public static final Map<String, Map<String, String>> urlMaps = new ConcurrentHashMap<>();

    private UrlParamsCache() {
    }
}
