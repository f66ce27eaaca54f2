// Stand-in for the upgrade service SDK's static config: what the host app sets before the SDK
// builds its request params; every value is unset (null) unless set.
package com.didichuxing.upgrade.sdk;

import java.util.Map;

public final class UpgradeConfig {
    public static CityIdGetter cityIdGetter;
    public static UidGetter uidGetter;
    public static LanguageGetter languageGetter;
    public static Map<String, String> extraParams;
    public static BusinessNameGetter businessNameGetter;
    public static BusinessIdGetter businessIdGetter;
    public static String channel;

    private UpgradeConfig() {
    }

    public interface CityIdGetter {
        String getCityId();
    }

    public interface UidGetter {
        String getDidiPassengerUid();
    }

    public interface LanguageGetter {
        String getLanguage();
    }

    public interface BusinessNameGetter {
        String getBusinessName();
    }

    public interface BusinessIdGetter {
        int getBusinessId();
    }
}
