/*
 * Read-only view of a route: its ID, origin and destination POIs, and waypoints.
 */
package t5;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface RouteInfo {
    public String getRouteId();
    public RpcPoiBaseInfo getOriginPoi();
    public RpcPoiBaseInfo getDestinationPoi();
    public List<RpcPoiBaseInfo> getWaypoints();
}
