// Stand-in for the map SDK's LatLngBounds: a type only.
package com.didi.map.outer.model;

public class LatLngBounds {
}
