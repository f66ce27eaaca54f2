/*
 * Turns the location SDK's system-cache toggle from ToggleCenter into a set of typed parameters.
 * getSysLocCacheParams reads the toggle on every call and builds a new immutable
 * SysLocCacheParams. A toggle change therefore shows on the next call, while an instance already
 * held keeps its old values.
 */
package com.didichuxing.bigdata.dp.locsdk;

import com.didi.sdk.business.api.ToggleCenter;

/**
 * The location SDK's toggles: the system fix cache reads toggle {@link #SYS_LOC_CACHE_TOGGLE}, off
 * unless set; its params override the defaults below.
 */
public final class ApolloProxy {
    public static final String SYS_LOC_CACHE_TOGGLE = "locsdk_system_location_cache";

    private ApolloProxy() {
    }

    public static SysLocCacheParams getSysLocCacheParams() {
        return new SysLocCacheParams(ToggleCenter.getInstance().get(SYS_LOC_CACHE_TOGGLE));
    }

    public static final class SysLocCacheParams {
        public final boolean enabled;
        /** metres */
        public final float accuracyThreshold;
        public final double replaceDistance;
        /** metres a second */
        public final double maxSpeed;
        public final int pollutedCheck;
        public final int systemCacheSize;
        public final int maxCacheSize;
        /** ms */
        public final int validMaxAge;
        public final int distanceMaxAge;
        public final int minValidCount;

        SysLocCacheParams(ToggleCenter.Toggle toggle) {
            // enabled follows only the toggle's open state; the params below are read even when
            // the toggle is closed.
            enabled = toggle.isOpen();
            // Each getParam falls back to the default beside it; with no replace_distance set, for
            // example, replaceDistance is 5.0.
            accuracyThreshold = toggle.getParam("accuracy_threshold", 0f);
            replaceDistance = toggle.getParam("replace_distance", 5.0);
            maxSpeed = toggle.getParam("max_speed", 60.0);
            pollutedCheck = toggle.getParam("polluted_check", 1);
            systemCacheSize = toggle.getParam("system_cache_size", 10);
            maxCacheSize = toggle.getParam("max_cache_size", 10);
            // 120_000 ms is two minutes.
            validMaxAge = toggle.getParam("valid_max_age", 120_000);
            distanceMaxAge = toggle.getParam("distance_max_age", 120_000);
            minValidCount = toggle.getParam("min_valid_count", 1);
        }
    }
}
