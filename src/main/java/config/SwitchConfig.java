package config;

import com.didichuxing.apollo.sdk.Apollo;

import xx.VdrConstants;

/**
 * Whether the ESKF side sends its events: a toggle, off unless set.
 */
public final class SwitchConfig {
    private SwitchConfig() {
    }

    public static boolean isTrackEnabled() {
        return Apollo.getToggle(VdrConstants.ESKF_OMEGA_UPLOAD_KEY).allow();
    }
}
