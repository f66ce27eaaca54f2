// Stand-in for the map SDK's DoublePoint: a type only.
package com.didi.map.core.point;

public class DoublePoint {
}
