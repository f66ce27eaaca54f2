// Stand-in for the map SDK's marker: a type only.
package com.didi.map.outer.model;

public class Marker {
}
