package com.didi.sdk.business.api;

/**
 * The home page's style: the custom card style is the toggle {@link #TOGGLE_CUSTOM_STYLE}, off unless set.
 */
public final class HomeStyleService {
    public static final String TOGGLE_CUSTOM_STYLE = "hh_home_custom_style";
    private static final HomeStyleService INSTANCE = new HomeStyleService();

    public static HomeStyleService get() {
        return INSTANCE;
    }

    public boolean isCustomStyleEnabled() {
        return ToggleCenter.get().get(TOGGLE_CUSTOM_STYLE).allow();
    }
}
