/*
 * A Wire protobuf message with two optional fields, an int32 type at tag 1 and a string at tag 2,
 * built through its Builder. The constructor copies both fields from the builder, so later builder
 * changes do not reach a built message.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A push message's payload: its type for the receivers and its text.
 */
public final class CommonMsgReq extends Message {
    /**
     * Fallback for an unset type: readers pass it to Wire.get, so a null recommond_type reads as
     * 0.
     */
    public static final Integer DEFAULT_RECOMMOND_TYPE = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer recommond_type;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String recommond_msg;

    private CommonMsgReq(Builder builder) {
        recommond_type = builder.recommond_type;
        recommond_msg = builder.recommond_msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {
        public Integer recommond_type;
        public String recommond_msg;

        public Builder recommond_type(Integer recommond_type) {
            this.recommond_type = recommond_type;
            return this;
        }

        public Builder recommond_msg(String recommond_msg) {
            this.recommond_msg = recommond_msg;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
