package com.didi.sdk.business.core.hotmap.util;

import android.graphics.Color;

public final class ColorUtils {

    public static final int MAX_ALPHA = 255;

    /**
     * change the alpha component of a given color
     *
     * @param color string representation color in "#123456"
     * @param alpha alpha percentage in (0, 1)
     * @return a new color integer
     */
    public static int colorWithAlpha(String color, float alpha) {
        // Any alpha already in the string is discarded and replaced by the given fraction.
        return colorWithAlpha(Color.parseColor(color), alpha);
    }

    /**
     * change the alpha component of a given color
     *
     * @param color color integer
     * @param alpha alpha percentage in (0, 1)
     * @return a new color integer
     */
    public static int colorWithAlpha(int color, float alpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Scales the fraction to 0..255 and truncates it: 0.5 gives 127. Out-of-range alphas are
        // clamped below, so 1.5 gives 255.
        int alActual = (int) (MAX_ALPHA * alpha);
        if (alActual < 0) alActual = 0;
        if (alActual > MAX_ALPHA) alActual = MAX_ALPHA;

        return Color.argb(alActual, r, g, b);
    }
}
