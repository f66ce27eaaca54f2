// Stand-in for the safety SDK's guide answer from its server; only the colours are read.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    /** Colours as ARGB ints. */
    public static class ViewColor {
        public int gradientStartColor;
        public int gradientEndColor;
        public int themeColor;
    }
}
