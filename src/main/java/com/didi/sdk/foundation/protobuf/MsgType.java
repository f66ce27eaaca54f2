package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Long-connection frame types.
 */
public enum MsgType implements ProtoEnum {
    /** A push message to the app: a PushMsg whose type is a {@link PushMessageType}. */
    kMsgTypeAppPushMessageReq(0x0100);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
