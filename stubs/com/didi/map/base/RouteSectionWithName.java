// Stand-in for the map SDK's RouteSectionWithName: a type only.
package com.didi.map.base;

public class RouteSectionWithName {
}
