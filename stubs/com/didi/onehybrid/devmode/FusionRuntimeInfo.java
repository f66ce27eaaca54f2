// Stand-in for the hybrid engine's per-page runtime record: render timings (renderInfo), offline
// cache hits, file cache results, extra report values, the page id, page params, and the source
// of each resource (recordResourceType).
package com.didi.onehybrid.devmode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FusionRuntimeInfo {
    public final RenderInfo renderInfo = new RenderInfo();
    public final AtomicInteger hitCount = new AtomicInteger();
    public final List<Object> fileCacheRes = new CopyOnWriteArrayList<>();
    public final Map<String, Object> extraParams = new ConcurrentHashMap<>();
    public final Map<String, Integer> resourceTypes = new ConcurrentHashMap<>();
    private final Map<String, Object> pageParams = new ConcurrentHashMap<>();
    private final PageInfo pageInfo = new PageInfo();

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void recordResourceType(String url, int type) {
        if (url != null) {
            resourceTypes.put(url, type);
        }
    }

    public RenderInfo getRenderInfo() {
        return renderInfo;
    }

    public Map<String, Object> getPageParams() {
        return pageParams;
    }

    public void onPageStarted(String url) {
        renderInfo.url = url;
    }

    /** A fusion URL is loading: nothing to record here. */
    public void onFusionUrlLoading() {
    }

    public static class PageInfo {
        private final String pageId = Integer.toHexString(System.identityHashCode(this));

        public String getPageId() {
            return pageId;
        }
    }

    public static class RenderInfo {
        public volatile String url;
        public long webviewLoadTime;
        public long pageOnCreateTime, webviewCreateTime, assemblerInitTime, wvInitStartTime, wvLoadRequestStartTime;
        public long loadTotal, dns, tcp, firstByte, response;
        public long navigationToDomainLookup, domainLookupDuration, connectDuration, requestDuration,
                responseDuration, domInteractiveOffset, domContentLoadedDuration, loadEventStartOffset,
                navigationToDomContentLoaded, fetchToLoadEvent;

        public String getUrl() {
            return url;
        }

        public long getWebviewLoadTime() {
            return webviewLoadTime;
        }

        @Override
        public String toString() {
            return "RenderInfo{url=" + url + ", navigationToDomainLookup=" + navigationToDomainLookup
                    + ", navigationToDomContentLoaded=" + navigationToDomContentLoaded + "}";
        }
    }
}
