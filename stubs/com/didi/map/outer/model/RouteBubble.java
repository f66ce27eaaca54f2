// Stand-in for the map SDK's RouteBubble: a type only.
package com.didi.map.outer.model;

public class RouteBubble {
}
