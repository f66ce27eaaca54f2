// Stand-in for the VDR SDK's geo point (type only).
package com.didi.vdr.entity;

public class GeoPoint {
}
