// Stand-in for the navigation SDK's RouteIntersectionInfo: a type only.
package com.didi.navi.outer.navigation;

public class RouteIntersectionInfo {
}
