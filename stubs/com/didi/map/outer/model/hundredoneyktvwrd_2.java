// Stand-in for the map SDK's hundredoneyktvwrd_2 (hidden name): a type only.
package com.didi.map.outer.model;

public class hundredoneyktvwrd_2 {
}
