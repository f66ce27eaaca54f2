/*
 * Holds Wire message classes: each message is immutable, built through its Builder, and encoded by
 * Wire according to the ProtoField tags. EnvInfo fields are boxed, so null means unset and the
 * field is left out of the encoding. TraceDataCollector keeps EnvInfo in its serialized byte form,
 * so these tags also define how stored records are read back.
 */
package com.telvevan.common.tracesdk;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

/**
 * The trace SDK's protobuf messages (Wire).
 */
public final class LocInfoProtoBuf {

    /**
     * Private, since the outer class only groups the messages.
     */
    private LocInfoProtoBuf() {
    }

    /**
     * One snapshot of the device's environment; flags are 1 (on) or 0.
     */
    public static final class EnvInfo extends Message {
        /**
         * Tag numbers, not names, identify fields on the wire; changing one breaks reading of
         * bytes already written.
         */
        @ProtoField(tag = 1, type = INT64)
        public final Long time;
        /**
         * Flags are Integer, not Boolean, so 1, 0 and unset stay three distinct states.
         */
        @ProtoField(tag = 2, type = INT32)
        public final Integer wifi_enabled;
        @ProtoField(tag = 3, type = INT32)
        public final Integer wifi_connected;
        @ProtoField(tag = 4, type = INT32)
        public final Integer gps_enabled;
        @ProtoField(tag = 5, type = INT64)
        public final Long gps_fix_interv;
        @ProtoField(tag = 6, type = INT32)
        public final Integer light;
        /** Air pressure times 100. */
        @ProtoField(tag = 7, type = INT32)
        public final Integer air_pressure;
        @ProtoField(tag = 8, type = INT32)
        public final Integer bluetooth_enabled;

        /**
         * Copies each field from the builder, so later builder changes do not reach this message.
         */
        private EnvInfo(Builder builder) {
            time = builder.time;
            wifi_enabled = builder.wifi_enabled;
            wifi_connected = builder.wifi_connected;
            gps_enabled = builder.gps_enabled;
            gps_fix_interv = builder.gps_fix_interv;
            light = builder.light;
            air_pressure = builder.air_pressure;
            bluetooth_enabled = builder.bluetooth_enabled;
            // setBuilder carries the builder's unknown fields over to the message.
            setBuilder(builder);
        }

        /**
         * Fields are public and mutable; no field is required, so build works even with every
         * field null.
         */
        public static final class Builder extends Message.Builder<EnvInfo> {
            public Long time;
            public Integer wifi_enabled;
            public Integer wifi_connected;
            public Integer gps_enabled;
            public Long gps_fix_interv;
            public Integer light;
            public Integer air_pressure;
            public Integer bluetooth_enabled;

            public Builder() {
            }

            /**
             * For editing: start from an existing message, change fields, then build a new one.
             */
            public Builder(EnvInfo message) {
                super(message);
                if (message == null) return;
                this.time = message.time;
                this.wifi_enabled = message.wifi_enabled;
                this.wifi_connected = message.wifi_connected;
                this.gps_enabled = message.gps_enabled;
                this.gps_fix_interv = message.gps_fix_interv;
                this.light = message.light;
                this.air_pressure = message.air_pressure;
                this.bluetooth_enabled = message.bluetooth_enabled;
            }

            /**
             * Each setter returns the builder, so calls chain up to build().
             */
            public Builder time(Long time) {
                this.time = time;
                return this;
            }

            public Builder wifi_enabled(Integer wifi_enabled) {
                this.wifi_enabled = wifi_enabled;
                return this;
            }

            public Builder wifi_connected(Integer wifi_connected) {
                this.wifi_connected = wifi_connected;
                return this;
            }

            public Builder gps_enabled(Integer gps_enabled) {
                this.gps_enabled = gps_enabled;
                return this;
            }

            public Builder gps_fix_interv(Long gps_fix_interv) {
                this.gps_fix_interv = gps_fix_interv;
                return this;
            }

            public Builder light(Integer light) {
                this.light = light;
                return this;
            }

            public Builder air_pressure(Integer air_pressure) {
                this.air_pressure = air_pressure;
                return this;
            }

            public Builder bluetooth_enabled(Integer bluetooth_enabled) {
                this.bluetooth_enabled = bluetooth_enabled;
                return this;
            }

            @Override
            public EnvInfo build() {
                // Each call makes a new message from the builder's current state, so one builder
                // can produce several messages.
                return new EnvInfo(this);
            }
        }
    }
}
