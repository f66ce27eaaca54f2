/*
 * Nests the callback that receives each light state with its event.
 */
package com.didi.hawiinav.light;

/**
 * 红绿灯状态分发
 */
public interface LightDispatcher {

    interface Listener {
        void onLightStateChanged(int state, LightEvents.Event event);
    }
}
