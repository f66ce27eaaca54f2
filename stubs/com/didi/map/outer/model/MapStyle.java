// Stand-in for the map SDK's MapStyle: a type only.
package com.didi.map.outer.model;

public class MapStyle {
}
