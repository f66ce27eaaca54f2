// Stand-in for the map SDK's hundredoneowpyms_2 (hidden name): a type only.
package com.didi.map.outer.model;

public class hundredoneowpyms_2 {
}
