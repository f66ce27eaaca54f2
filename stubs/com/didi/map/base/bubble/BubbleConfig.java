// Stand-in for the map SDK's bubble settings: old style unless set.
package com.didi.map.base.bubble;

public final class BubbleConfig {
    public static boolean useNewStyle;
}
