// Stand-in for the fusion location SDK's toggle reader: reads the app's toggles (the Apollo store),
// off unless set. Toggles: flp_sdk_v3_strategy_driver (V3 provider), flpsdk_fusion_strategy
// (params use_gnss, fused, is84, skip_convert, gnss_measurements, wifi_nav: 1 = on),
// flp_sdk_net_work_status_config (network check; param check_interval, ms).
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import d1.FlpConfigKeys;

public final class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public boolean isV3Enabled() {
        return Apollo.getToggle(FlpConfigKeys.V3_DRIVER_STRATEGY_KEY).allow();
    }

    public Config getConfig() {
        return new Config();
    }

    public Config getFlpConfig() {
        return getConfig();
    }

    public static boolean isOpenWifiLocationNav() {
        return fusionParam("wifi_nav") == 1;
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        return new NetworkCheckConfig(Apollo.getToggle(FlpConfigKeys.NET_WORK_STATUS_CONFIG_KEY));
    }

    /** A parameter of the fusion strategy toggle; 0 while the toggle is off. */
    static int fusionParam(String key) {
        IToggle toggle = Apollo.getToggle(FlpConfigKeys.FLPSDK_FUSION_STRATEGY_KEY);
        IExperiment experiment = toggle.getExperiment();
        return toggle.allow() && experiment != null ? experiment.getInt(key, 0) : 0;
    }

    public static final class Config {
        public final boolean isUseGnss = fusionParam("use_gnss") == 1;
        public final int fusionVersion = fusionParam(FlpConfigKeys.FUSED_KEY);
        public final boolean is84 = fusionParam("is84") == 1;
        public final boolean skipCoordinateConvert = fusionParam("skip_convert") == 1;
        public final boolean gnssMeasurementsEnabled = fusionParam("gnss_measurements") == 1;
    }

    public static final class NetworkCheckConfig {
        public final boolean enabled;
        public final long checkInterval;

        NetworkCheckConfig(IToggle toggle) {
            enabled = toggle.allow();
            IExperiment experiment = toggle.getExperiment();
            checkInterval = experiment == null ? FlpConfigKeys.DEFAULT_INTERVAL_10S
                    : experiment.getParam("check_interval", FlpConfigKeys.DEFAULT_INTERVAL_10S);
        }
    }
}
