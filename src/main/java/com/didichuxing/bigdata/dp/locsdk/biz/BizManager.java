package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of business-state changes of the location SDK (no first-commit line changes a state).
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
}
