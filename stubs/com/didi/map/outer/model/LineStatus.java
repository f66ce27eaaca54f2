// Stand-in for the map SDK's LineStatus: a type only.
package com.didi.map.outer.model;

public class LineStatus {
}
