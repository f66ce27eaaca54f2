// Stand-in for the map SDK's TrafficEventRoutePoint: a type only.
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
