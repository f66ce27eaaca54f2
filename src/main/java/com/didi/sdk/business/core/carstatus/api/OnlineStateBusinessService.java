package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.ActivityTracker;
import com.didi.sdk.business.api.DialogHelper;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.foundation.tools.BroadcastUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the driver is online. startOff/endOff change it, tell each listener and broadcast
 * "action_start_off_success" / "action_car_status_off".
 */
public final class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** Sets the state as the server reports it, telling no one. */
    public void setOnline(boolean online) {
        this.online = online;
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }

    public void startOff() {
        online = true;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
            listener.onStartOff(true, null);
        }
        BroadcastUtil.sendBroadcast("action_start_off_success");
    }

    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        online = false;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
            listener.onEndOff(true, null);
        }
        BroadcastUtil.sendBroadcast("action_car_status_off");
    }

    /** Whether the server's data lets the driver go on: any data does. */
    public boolean isAvailable(Object data) {
        return data != null;
    }

    /**
     * Shows the model's current dialog on the top activity; a button hands its type, scheme type
     * and key to the param's callback. False when nothing is shown.
     */
    public boolean showIntercept(InterceptParam param) {
        DialogServiceProvider.DialogInfo info = param.getModel().getCurrentData();
        if (info == null) {
            return false;
        }
        InterceptParam.Callback callback = param.getCallback();
        return DialogHelper.getInstance().showDialog(ActivityTracker.getInstance().getTopActivity(), info,
                (buttonType, schemeType, key) -> {
                    if (callback != null) {
                        callback.onResult(buttonType, schemeType, key);
                    }
                }) != null;
    }
}
