// Stand-in for the push SDK's client: holds its option (the push token, empty unless set) and
// hands each incoming frame to the PushReceiveListeners listed for java.util.ServiceLoader whose
// PushKey (if any) matches the frame's type.
package com.didi.sdk.push;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class PushClient {
    private static final PushClient CLIENT = new PushClient();

    private final Option option = new Option();
    private List<PushReceiveListener> listeners;

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    @SuppressWarnings("unchecked")
    public void dispatch(int msgType, byte[] data) {
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        for (PushReceiveListener listener : listeners()) {
            if (listener instanceof PushKey
                    && ((PushKey) listener).generateKey() != PushKey.Creator.createPushMsgKey(msgType).generateKey()) {
                continue;
            }
            listener.onReceive(response);
        }
    }

    private synchronized List<PushReceiveListener> listeners() {
        if (listeners == null) {
            listeners = new ArrayList<>();
            for (PushReceiveListener listener : ServiceLoader.load(PushReceiveListener.class, PushClient.class.getClassLoader())) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    public static final class Option {
        private volatile String token = "";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
