/*
 * Base for light handlers: keeps an optional listener and an int state, passes state changes to
 * the listener when one is set, and treats states 1 and 2 as active.
 */
package com.didi.hawiinav.light;

/**
 * 下发红绿灯抽象类
 */
public abstract class AbstractLightHandler {

    public LightDispatcher.Listener listener = null;
    public int state = 0;

    public void setListener(LightDispatcher.Listener listener) {
        this.listener = listener;
    }

    public void notifyListener(int state, LightEvents.Event event) {
        if (listener == null) return;
        listener.onLightStateChanged(state, event);
    }

    // 状态为 1 或 2 时返回 true
    public final boolean isActiveState() {
        return state == 1 || state == 2;
    }
}
