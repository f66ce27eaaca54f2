/*
 * Each getter reads its colour resource through the application context on every call and formats
 * it.
 */
package com.didi.sdk.business.api;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

/**
 * The app's theme colours, as "#AARRGGBB" strings, from the resources hh_theme_gradient_start and
 * hh_theme_gradient_end.
 */
public final class ThemeColorProvider {
    private static final ThemeColorProvider INSTANCE = new ThemeColorProvider();

    public static ThemeColorProvider getInstance() {
        return INSTANCE;
    }

    public String gradientStartColor() {
        return color(R.color.hh_theme_gradient_start);
    }

    public String gradientEndColor() {
        return color(R.color.hh_theme_gradient_end);
    }

    /**
     * ContextCompat gives a packed ARGB int, and %08X prints it as eight uppercase hex digits. For
     * example, opaque red 0xFFFF0000, a negative int, becomes "#FFFF0000", keeping the alpha byte.
     */
    private static String color(int id) {
        return String.format("#%08X", ContextCompat.getColor(AppContextHolder.getInstance().getAppContext(), id));
    }
}
