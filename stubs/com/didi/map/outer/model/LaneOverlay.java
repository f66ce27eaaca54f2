// Stand-in for the map SDK's LaneOverlay: a type only.
package com.didi.map.outer.model;

public class LaneOverlay {
}
