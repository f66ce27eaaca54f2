// Stand-in for the push SDK's listener key: a PushReceiveListener that is also a PushKey hears
// only the frames whose key matches; a push message key is its message type.
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
