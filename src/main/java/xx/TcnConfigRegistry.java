/*
 * Maps string keys to model settings that pair an AoeSDK.Version with a TCN engine number, and
 * resolves a semicolon-separated key list from remote configuration into one entry. getConfig does
 * the lookup and falls back to getDefaultConfig whenever no key matches or the input is null.
 */
package xx;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.LinkedHashMap;
import java.util.Map;

public class TcnConfigRegistry {

    public static final int TCN_ENGINE_0 = 0;
    public static final int TCN_ENGINE_1 = 1;
    public static final int TCN_ENGINE_2 = 2;
    public static final int TCN_ENGINE_3 = 3;
    public static final int TCN_ENGINE_4 = 4;

    /**
     * Insertion-ordered, so the first entry put here is the last-resort fallback. The map is
     * public and mutable, so entries added elsewhere also take part in lookups.
     */
    public static Map<String, TcnConfig> TCN_CONFIGS = new LinkedHashMap<>();

    // apollo配置key，放在最前面，代表优先使用
    public static final String TCN_KEY_501 = "501";

    static {
        TCN_CONFIGS.put(TCN_KEY_501, new TcnConfig(AoeSDK.Version.NINTH_MODEL, TCN_ENGINE_3));
        TCN_CONFIGS.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, TCN_ENGINE_4));
    }

    public static TcnConfig getConfig(String tcnKey) {
        if (tcnKey == null) {
            return getDefaultConfig();
        }
        try {
            // Keys are tried left to right and the first one present in the map wins. For example,
            // "600;502" returns the 502 entry; if none match, the default is used.
            String[] tcnKeys = tcnKey.split(";");
            if (tcnKeys != null && tcnKeys.length > 0) {
                for (String key : tcnKeys) {
                    TcnConfig tcnConfig = TCN_CONFIGS.get(key);
                    if (tcnConfig != null) {
                        return tcnConfig;
                    }
                }
            }
        } catch (Exception e) {
            VdrLogger.getInstance().error("解析apollo Tcn 配置异常：" + e.getMessage());
        }

        return getDefaultConfig();
    }

    /**
     * Logs an error on every call. It then returns the 501 entry, or else the first entry in
     * insertion order, or null when the map is empty.
     */
    public static TcnConfig getDefaultConfig() {
        VdrLogger.getInstance().error("use default tcn config !!!");
        // 默认返回 TCN_KEY——501
        TcnConfig config = TCN_CONFIGS.get(TCN_KEY_501);
        if (config != null) {
            return config;
        }
        // map是有序的，所以第一个元素，一定是优先的
        for (Map.Entry<String, TcnConfig> entry : TCN_CONFIGS.entrySet()) {
            return entry.getValue();
        }

        return null;
    }

    public static class TcnConfig {

        public AoeSDK.Version aoeVersion;
        public int tcnEngineVersion;

        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        public boolean isInvalid() {
            // -1 marks an unset engine number, and neither entry registered above uses it.
            return this.aoeVersion == null || this.tcnEngineVersion == -1;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + tcnEngineVersion +
                    '}';
        }
    }
}
