// Stand-in for the map SDK's NaviOverlay: a type only.
package com.didi.map.outer.model;

public class NaviOverlay {
}
