// Stand-in for the map SDK's marker options: a type only (the map delegates name it; no renderer here).
package com.didi.common.map.model;

public class MarkerOptions {
}
