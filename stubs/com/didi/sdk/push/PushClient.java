// Stand-in for the push SDK's client: holds its option (the push token, empty unless set) and
// hands each incoming frame to the PushReceiveListeners the app's spi.SpiLoader lists whose
// PushKey (if any) matches the frame's type.
package com.didi.sdk.push;

import spi.SpiLoader;

public final class PushClient {
    private static final PushClient CLIENT = new PushClient();

    private final Option option = new Option();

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
        long key = PushKey.Creator.createPushMsgKey(msgType).generateKey();
        for (PushReceiveListener listener : SpiLoader.load(PushReceiveListener.class)) {
            if (listener instanceof PushKey && ((PushKey) listener).generateKey() != key) {
                continue;
            }
            listener.onReceive(response);
        }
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
