// Stand-in for the navigation SDK's RouteSegment: a type only.
package com.didi.navi.outer.json;

public class RouteSegment {
}
