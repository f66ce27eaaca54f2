/*
 * getOid reads the setting again on every call, so nothing is cached. The shared instance is made
 * when the class loads.
 */
package x40;

import com.didi.sdk.business.api.AppSettings;

/**
 * 设备 oid：应用设置 "oid"，未设置时为空
 */
public final class OidProvider {
    private static final OidProvider INSTANCE = new OidProvider();

    public static OidProvider getInstance() {
        return INSTANCE;
    }

    public String getOid() {
        return AppSettings.get("oid");
    }
}
