package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * An order's recording: flag 1 records it, any other value does not.
 */
public class RecordInfo {
    public static final int FLAG_RECORD = 1;

    @SerializedName("flag")
    public int flag;

    public RecordInfo(int flag) {
        this.flag = flag;
    }
}
