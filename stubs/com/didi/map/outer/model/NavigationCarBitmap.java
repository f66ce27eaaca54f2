// Stand-in for the map SDK's navigation car bitmap: a type only.
package com.didi.map.outer.model;

public class NavigationCarBitmap {
}
