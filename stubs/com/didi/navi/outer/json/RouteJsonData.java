// Stand-in for the navigation SDK's RouteJsonData: a type only.
package com.didi.navi.outer.json;

public class RouteJsonData {
    public static class RouteJson {
    }
}
