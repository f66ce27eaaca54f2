// Stand-in for the map SDK's map (com.didi.common.map.Map): the listener and adapter types the
// marker delegate names, and its camera (target and zoom; moves and animations end at once). No
// renderer runs here.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

public class Map {
    private CameraPosition cameraPosition = new CameraPosition(null, 0f);

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** Marker drag listener. */
    public interface OnMarkerDragListener {
    }

    /** Info window close listener. */
    public interface OnInfoWindowCloseListener {
    }

    /** Info window click listener. */
    public interface OnInfoWindowClickListener {
    }

    /** Marker click listener. */
    public interface OnMarkerClickListener {
    }

    public interface InfoWindowAdapter {
        enum Position {
        }
    }
}
