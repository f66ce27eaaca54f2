// Stand-in for the map SDK's departure marker: no renderer, so an animation finishes at once.
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

public class HpDepartureMarker {

    public void startAnimation(DepartureMarkerView.OnFinishListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
