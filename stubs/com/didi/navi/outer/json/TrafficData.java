// Stand-in for the navigation SDK's traffic data: a type only.
package com.didi.navi.outer.json;

public class TrafficData {
}
