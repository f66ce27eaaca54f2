// Stand-in for the navigation SDK's RouteTagKey: a type only.
package com.didi.navi.outer;

public class RouteTagKey {
}
