// Stand-in for the hybrid engine's resource request in the interceptor chain: the page's request,
// its URL, headers and cache key (the URL), and the cache metrics the links fill in.
package db;

import android.net.Uri;

import java.util.Map;

import wa.WebResourceRequestWrapper;

public class RequestWrapper {
    private final WebResourceRequestWrapper webRequest;
    private final ResourceRequest resourceRequest = new ResourceRequest();

    public RequestWrapper(WebResourceRequestWrapper webRequest) {
        this.webRequest = webRequest;
    }

    public WebResourceRequestWrapper getWebRequest() {
        return webRequest;
    }

    public Uri getUrl() {
        return webRequest.getUrl();
    }

    public Map<String, String> getHeaders() {
        return webRequest.getRequestHeaders();
    }

    public String getKey() {
        Uri url = getUrl();
        return url == null ? "" : url.toString();
    }

    public ResourceRequest getResourceRequest() {
        return resourceRequest;
    }

    public static class ResourceRequest {
        private final Metrics metrics = new Metrics();

        public Metrics getMetrics() {
            return metrics;
        }
    }

    /** Disk cache metrics: hit (1) or miss (0), lookup and store times in ms. */
    public static class Metrics {
        private volatile int cacheHit = -1;
        private volatile long lookupTime;
        private volatile long putTime;

        public int getCacheHit() {
            return cacheHit;
        }

        public void setCacheHit(int cacheHit) {
            this.cacheHit = cacheHit;
        }

        public long getLookupTime() {
            return lookupTime;
        }

        public void setLookupTime(long lookupTime) {
            this.lookupTime = lookupTime;
        }

        public long getPutTime() {
            return putTime;
        }

        public void setPutTime(long putTime) {
            this.putTime = putTime;
        }
    }
}
