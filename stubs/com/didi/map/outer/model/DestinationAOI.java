// Stand-in for the map SDK's DestinationAOI: a type only.
package com.didi.map.outer.model;

public class DestinationAOI {
}
