package com.didi.sdk.business.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The host setting: the shipped assets/hosts.properties, overlaid by the preferences file "hosts"
 * (a test writes its MockWebServer's address there). Read at each call; a key set nowhere is "".
 * ApiEnvironment, BaseUrlConfig, RequestEnvironment and RequestEnv are this one store under their names.
 */
public final class HostProvider implements ApiEnvironment, BaseUrlConfig, RequestEnvironment, RequestEnv {
    public static final String PREFS_NAME = "hosts";
    public static final String ASSET_FILE = "hosts.properties";
    public static final String BASE_URL = "base_url";
    public static final String SECONDARY_BASE_URL = "secondary_base_url";
    public static final String PASSPORT_HOST = "passport_host";
    public static final String MSG_MONITOR_HOST = "msg_monitor_host";
    /** A PEM certificate: when set, the request client trusts only chains it issued. */
    public static final String CA_CERT = "ca_cert";
    public static final String ENV_NAME = "env_name";

    private static final HostProvider INSTANCE = new HostProvider();

    private Properties shipped;

    public static HostProvider getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        Context context = AppContextHolder.getInstance().getAppContext();
        String value = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        return value != null ? value : shipped(context).getProperty(key, "");
    }

    public String primaryBaseUrl() {
        return get(BASE_URL);
    }

    public String secondaryBaseUrl() {
        return get(SECONDARY_BASE_URL);
    }

    public String getBaseUrl() {
        return get(BASE_URL);
    }

    @Override
    public String getEnvName() {
        return get(ENV_NAME);
    }

    private synchronized Properties shipped(Context context) {
        if (shipped == null) {
            shipped = new Properties();
            try (InputStream in = context.getAssets().open(ASSET_FILE)) {
                shipped.load(in);
            } catch (IOException ignored) {
                // no shipped file: nothing is set
            }
        }
        return shipped;
    }
}
