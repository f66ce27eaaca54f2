// Stand-in for the map SDK's departure marker view: its animation listener.
package com.didi.sdk.map.mappoiselect.widget;

public class DepartureMarkerView {

    public interface OnFinishListener {
        void onFinish();
    }
}
