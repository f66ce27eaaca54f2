// Stand-in for the map SDK's hundredonemqmxwyc_2 (hidden name): a type only.
package com.didi.map.outer.model;

public class hundredonemqmxwyc_2 {
}
