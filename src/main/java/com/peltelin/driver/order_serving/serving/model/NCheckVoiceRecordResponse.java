package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;
import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;

/**
 * Answer of the voice-record check: the orders whose recording goes on after the trip.
 */
public class NCheckVoiceRecordResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        @SerializedName("record_list")
        public ArrayList<RecordData> recordList;

        public static class RecordData {
            @SerializedName("order_id")
            public String orderId;

            @SerializedName("base_product_id")
            public String baseProductId;

            /** Seconds, as text. */
            @SerializedName("voice_record_extension_time")
            public String voiceRecordExtensionTime;
        }
    }
}
