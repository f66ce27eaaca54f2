// Stand-in for the navigation SDK's DriverRouteParamReq: a type only.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class WayPoint {
    }
}
