package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The type of a push message (PushMsg.type); each names one listener, whose payload is a
 * {@link CommonMsgReq}.
 */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeCommonMsgReq(1),
    kPushMessageTypeHhCommonMsgReq(2),
    kPushMessageTypeDmcMsgReq(3),
    kPushMessageTypeHhDmcMsgReq(4),
    kPushMessageTypeMarketingMsgReq(5);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
