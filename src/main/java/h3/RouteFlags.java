/*
 * Combines a settable enabled switch with a moving state taken from each matched GPS sample;
 * isActive holds only when both are true, and both start true.
 */
package h3;

import naviapi.GpsSample;

public final class RouteFlags {

    public boolean enabled = true;

    public boolean moving = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled && moving;
    }


    public void updateSpeed(GpsSample mapMatchedLocation) {
        // Counts as moving once the speed reaches 1.38
        moving = mapMatchedLocation.velocity >= 1.38f;
    }
}
