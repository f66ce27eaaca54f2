// Stand-in for the map SDK's NavRouteAvoidInterInfo: a type only.
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
