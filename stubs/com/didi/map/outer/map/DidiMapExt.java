// Stand-in for the map SDK's DidiMapExt: a type only.
package com.didi.map.outer.map;

public class DidiMapExt {
    public static class MJOLinkInfo {
    }
}
