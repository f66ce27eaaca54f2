package s4;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The order a map page shows: its id, the page's context, the map kind and the park line's address.
 */
public class OrderContext {
    public String orderId;
    public Context context;
    public boolean mapKind;
    public ParkLineParam parkLineParam;

    public static class ParkLineParam {
        public RpcPoiBaseInfo address;
    }
}
