package config;

import com.didichuxing.apollo.sdk.Apollo;

import xx.VdrConstants;

/**
 * Location monitor switches: toggles, off unless set.
 */
public final class FlpConfig {
    /** Reports of the fixes received from the algorithm (LocRecAlgoOmegaUtils). */
    public static final String LOC_RECEIVE_OMEGA_KEY = "loc_receive_from_algo_upload_control";

    private FlpConfig() {
    }

    public static boolean isLocReceiveOmegaEnabled() {
        return Apollo.getToggle(LOC_RECEIVE_OMEGA_KEY).allow();
    }

    /** The device runs the ESKF fusion version. */
    public static boolean isEskfVersion() {
        return Apollo.getToggle(VdrConstants.ESKF_DEVICE_TYPE_VERSION_KEY).allow();
    }
}
