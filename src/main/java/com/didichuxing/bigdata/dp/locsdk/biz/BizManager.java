package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when a business using the location SDK changes state.
 */
public final class BizManager {
    private static final BizManager INSTANCE = new BizManager();

    private final List<BizStateListener> listeners = new CopyOnWriteArrayList<>();

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void registerBizStateListener(BizStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterBizStateListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    public void changeState(BizState state, String packageName, String bizName) {
        for (BizStateListener listener : listeners) {
            listener.onBizStateChanged(state, packageName, bizName);
        }
    }
}
