// Stand-in for the map SDK's info window (hidden name): a type only (the map delegates name it; no renderer here).
package com.didi.common.map.model;

public class hundredonegeuoub_2 {
}
