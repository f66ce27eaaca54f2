// Stand-in for the map SDK's TrafficController: a type only.
package com.didi.map.outer.model;

public class TrafficController {
}
