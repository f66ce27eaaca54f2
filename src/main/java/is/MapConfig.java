/*
 * Reads map zoom levels and feature switches from Apollo toggles, falling back to the constant
 * defaults when a toggle is not allowed. The level getters pick a toggle by page and a parameter
 * key by whether the business is a widget. getAdsorbRateByDragTimes picks a range parameter by
 * drag count. The class holds no mutable state, and each call queries Apollo afresh.
 */
package is;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapConfig {
    /**
     * Returned when the drag toggle is off, when the drag count is negative, or when the chosen
     * parameter is absent.
     */
    public static final float DEFAULT_ADSORB_RATE = 0.05f;
    public static final float DEFAULT_MAX_LEVEL = 18.0f;
    public static final float DEFAULT_MIN_LEVEL = 14.0f;
    public static final float DEFAULT_NORMAL_LEVEL = 17.0f;
    public static final String MIN_LEVEL_WIDGET_KEY = "min_maplevel_widget";
    public static final String NORMAL_LEVEL_WIDGET_KEY = "normal_maplevel_widget";
    public static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";

    public static boolean isRemoveRegoReplaceEnabled() {
        // Reads the experiment parameter without checking allow(), and is true only when the
        // parameter equals exactly 1.
        return Apollo.getToggle(BUG_FIX_RESET_CONTROL_TOGGLE).getExperiment().getParam(REMOVE_REGO_REPLACE_KEY, Integer.valueOf(0)).intValue() == 1;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static float getAdsorbRateByDragTimes(int mapDragTimes) {
        // Worked cases: drag count 0 reads "max_range", 1 reads "middle_range", 2 or more read
        // "min_range", and a negative count keeps 0.05. A non-numeric parameter makes
        // Float.parseFloat throw NumberFormatException.
        IToggle homepageToggle = Apollo.getToggle("drag_map_5-1-0");
        float nearestRate = DEFAULT_ADSORB_RATE;
        if (homepageToggle.allow()) {
            if (mapDragTimes == 0) {
                nearestRate = Float.parseFloat(homepageToggle.getExperiment().getParam("max_range", String.valueOf(DEFAULT_ADSORB_RATE)));
            } else if (mapDragTimes == 1) {
                nearestRate = Float.parseFloat(homepageToggle.getExperiment().getParam("middle_range", String.valueOf(DEFAULT_ADSORB_RATE)));
            } else if (mapDragTimes > 1) {
                nearestRate = Float.parseFloat(homepageToggle.getExperiment().getParam("min_range", String.valueOf(DEFAULT_ADSORB_RATE)));
            }
        }

        DepartureHelper.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + homepageToggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    public static float getKfMinLevel() {
        IToggle homepageToggle = Apollo.getToggle(KF_HOMEPAGE_LEVEL_TOGGLE);
        if (homepageToggle.allow()) {
            // The minimum level comes from the "min_maplevel" parameter, with a default of 14.
            return homepageToggle.getExperiment().getParam("min_maplevel", Float.valueOf(DEFAULT_MIN_LEVEL)).floatValue();
        }
        return DEFAULT_MIN_LEVEL;
    }

    public static final String NORMAL_LEVEL_KEY = "normal_maplevel";
    public static final String MIN_LEVEL_KEY = "min_maplevel";
    public static final String KF_HOMEPAGE_LEVEL_TOGGLE = "kf_homepage_bestview_maplevel_AB";
    public static final String HOMEPAGE_LEVEL_TOGGLE = "map_homepage_bestview_maplevel_android";
    public static final String CONFIRM_START_LEVEL_TOGGLE = "map_confirmstart_bestview_maplevel_android";
    public static final String DISABLE_FIX_RGEO_TOGGLE = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static final String ROAM_FOLD_STRATEGY_TOGGLE = "roam_mapPickUpTitle_foldStrategy";

    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_TOGGLE).allow();
    }

    public static boolean isDisableFixRgeoEnabled() {
        return Apollo.getToggle(DISABLE_FIX_RGEO_TOGGLE).allow();
    }

    public static float getConfirmStartLevel() {
        IToggle confirmStartToggle = Apollo.getToggle(CONFIRM_START_LEVEL_TOGGLE);
        if (confirmStartToggle.allow()) {
            // This uses the normal-level key but defaults to 18, not to the normal default of 17.
            return confirmStartToggle.getExperiment().getParam(NORMAL_LEVEL_KEY, Float.valueOf(DEFAULT_MAX_LEVEL)).floatValue();
        }
        return DEFAULT_MAX_LEVEL;
    }

    public static float getNormalLevel(boolean isWidgetBiz, boolean homePage) {
        IToggle homepageToggle = Apollo.getToggle(HOMEPAGE_LEVEL_TOGGLE);
        if (homepageToggle.allow()) {
            // On the home page isWidgetBiz is ignored. Elsewhere, a widget business reads
            // "normal_maplevel_widget", so homePage false with isWidgetBiz true uses the widget
            // key.
            if (homePage) {
                return homepageToggle.getExperiment().getParam(NORMAL_LEVEL_KEY, Float.valueOf(DEFAULT_NORMAL_LEVEL)).floatValue();
            }
            return homepageToggle.getExperiment().getParam(isWidgetBiz ? NORMAL_LEVEL_WIDGET_KEY : NORMAL_LEVEL_KEY, Float.valueOf(DEFAULT_NORMAL_LEVEL)).floatValue();
        }
        return DEFAULT_NORMAL_LEVEL;
    }

    public static float getMinLevelByPage(String from, boolean isWidgetBiz) {
        // Only "homepage" and "pickupconfirm" consult a toggle. Any other page, including null,
        // returns 14.
        if ("homepage".equals(from)) {
            IToggle homepageToggle = Apollo.getToggle(HOMEPAGE_LEVEL_TOGGLE);
            if (homepageToggle.allow()) {
                return homepageToggle.getExperiment().getParam(isWidgetBiz ? MIN_LEVEL_WIDGET_KEY : MIN_LEVEL_KEY, Float.valueOf(DEFAULT_MIN_LEVEL)).floatValue();
            }
        } else if ("pickupconfirm".equals(from)) {
            IToggle confirmStartToggle = Apollo.getToggle(CONFIRM_START_LEVEL_TOGGLE);
            if (confirmStartToggle.allow()) {
                // The confirm-start toggle has no widget variant for the minimum level.
                return confirmStartToggle.getExperiment().getParam(MIN_LEVEL_KEY, Float.valueOf(DEFAULT_MIN_LEVEL)).floatValue();
            }
        }
        return DEFAULT_MIN_LEVEL;
    }

    /**
     * Tag passed to DepartureHelper.logDebug.
     */
    public static final String TAG;

    static {
        TAG = "hundredonerznydv";
    }

    public static boolean isAdsorbAfterPoiEnabled() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    public static final String REMOVE_FENCE_KEY = "remove_fence_before_request";
    public static final String BUG_FIX_RESET_CONTROL_TOGGLE = "map_bug_fix_reset_control";

    public static boolean isRemoveFenceEnabled() {
        // Follows the same pattern as isRemoveRegoReplaceEnabled: the same toggle's experiment, a
        // different key, and true only for the value 1.
        return Apollo.getToggle(BUG_FIX_RESET_CONTROL_TOGGLE).getExperiment().getParam(REMOVE_FENCE_KEY, Integer.valueOf(0)).intValue() == 1;
    }


}
