// Stand-in for the push SDK's message envelope (Wire 1.x): the push id, the message type and its
// payload.
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Unlike Wire-generated messages, this stub has no equals or hashCode, so PushMsg instances with
 * equal fields compare by identity.
 */
public final class PushMsg extends Message {
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long p_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString payload;

    private PushMsg(Builder builder) {
        p_id = builder.p_id;
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;
        public Integer type;
        public ByteString payload;

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
