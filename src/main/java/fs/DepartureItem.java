package fs;

import com.sdk.poibase.model.RpcPoi;

/**
 * A departure point, pending until the marker has arrived on it.
 */
public class DepartureItem {
    public final RpcPoi poi;
    public boolean arrived;

    public DepartureItem(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean isPending() {
        return !arrived;
    }

    public void markArrived() {
        arrived = true;
    }
}
