// Stand-in for the navigation SDK's RouteResult: a type only.
package com.didi.navi.outer.json;

public class RouteResult {
    public static class RouteInfo {
    }
}
