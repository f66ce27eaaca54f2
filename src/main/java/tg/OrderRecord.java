package tg;

import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.order_serving.serving.model.RecordInfo;

/**
 * What the trip recording reads of an order: its id, whether it is a tailwind (hitch) order and
 * its record flag.
 */
public class OrderRecord {
    @SerializedName("oid")
    public String mOrderId;

    @SerializedName("is_tailwind")
    public int mTailwind;

    @SerializedName("record_info")
    public RecordInfo mRecordInfo;

    public boolean isTailwind() {
        return mTailwind == 1;
    }

    /** Recorded while its flag is {@link RecordInfo#FLAG_RECORD}. */
    public boolean isRecordable() {
        return mRecordInfo != null && mRecordInfo.flag == RecordInfo.FLAG_RECORD;
    }

    public boolean isRecordStopped() {
        return !isRecordable();
    }
}
