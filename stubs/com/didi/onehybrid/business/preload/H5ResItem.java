// Stand-in for the hybrid engine's preload record of one page resource: URL and size in bytes.
package com.didi.onehybrid.business.preload;

public class H5ResItem {
    public final String url;
    public final int size;

    public H5ResItem(String url, int size) {
        this.url = url;
        this.size = size;
    }
}
