/*
 * Records the timing and outcome of one attempt of an OkHttp call. It keeps a map from stage
 * constants to times, the last stage recorded, and the route, handshake, response code, exception
 * and fallback flag. Attempts of one CallRecord are chained through previous, and next() creates
 * the linked follow-up. checkSameHost compares this attempt with the last entry of a CallRecord's
 * stages list. toJson renders the timings relative to a base time, and the route and timing
 * getters hand back placeholders when nothing was set.
 */
package o50;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.DeviceUtils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

import org.json.JSONArray;

public class CallStages {
    /**
     * The numbers serve as map keys and for hasReached; they do not follow event order, since
     * CONNECTION_RELEASED is 11 but RESPONSE_HEADERS is 12, and DNS_END is 21.
     */
    public static final int STAGE_CALL_START = 0;
    public static final int STAGE_DNS_START = 1;
    public static final int STAGE_CONNECT_START = 2;
    public static final int STAGE_CONNECT_END = 3;
    public static final int STAGE_SECURE_START = 4;
    public static final int STAGE_SECURE_END = 5;
    public static final int STAGE_CONNECTION_ACQUIRED = 6;
    public static final int STAGE_REQUEST_HEADERS = 7;
    public static final int STAGE_REQUEST_BODY = 8;
    public static final int STAGE_REQUEST_BODY_END = 9;
    public static final int STAGE_RESPONSE_BODY = 10;
    public static final int STAGE_CONNECTION_RELEASED = 11;
    public static final int STAGE_RESPONSE_HEADERS = 12;
    public static final int STAGE_CALL_END = 13;
    public static final int STAGE_CALL_FAILED = 14;
    public static final int STAGE_CONNECTION_FAILED = 15;
    public static final int STAGE_ROUTE_SELECTED = 16;
    public static final int STAGE_RETRY = 17;
    public static final int STAGE_PROXY_SELECT = 18;
    public static final int STAGE_CANCEL = 19;
    public static final int STAGE_RESPONSE_COMPLETE = 20;
    public static final int STAGE_DNS_END = 21;
    public static final int STAGE_CLEANUP = 22;

    public String label;
    public CallRecord record;
    @Nullable
    public IOException exception;
    public int responseCode;
    /**
     * Replaced by both setRoute and checkSameHost; whichever runs last wins.
     */
    public p50.RouteInfo route;
    public p50.HandshakeInfo handshake;
    /**
     * setFallback can clear this, but checkSameHost only ever raises it to true.
     */
    public boolean fallback;
    public p50.StageTiming stageTiming;
    public p50.CallTiming callTiming;
    /**
     * Key is a stage constant and value is the caller's time. A missing key means the stage was
     * never recorded, while copyStages writes -1 placeholders.
     */
    public final Map<Integer, Long> timestamps;
    /**
     * Starts at STAGE_CALL_START and follows the most recent recordStage call, so it can move down
     * if a lower stage is recorded later.
     */
    public int stage;
    /**
     * Null for the first attempt of a call.
     */
    public CallStages previous;

    public CallStages(CallRecord okhttpConnection) {
        this.previous = null;
        this.fallback = false;
        this.timestamps = new HashMap();
        this.stage = STAGE_CALL_START;
        this.record = okhttpConnection;
    }

    public void setFallback(boolean z) {
        this.fallback = z;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    @Nullable
    public String getLabel() {
        return this.label;
    }

    public void setRoute(@NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        this.route = new p50.RouteInfo(proxy, protocol, inetSocketAddress.getAddress());
    }

    /**
     * Recording the same stage twice keeps only the later time.
     */
    public void recordStage(@StageDef int i, long j) {
        this.timestamps.put(Integer.valueOf(i), Long.valueOf(j));
        this.stage = i;
    }

    /**
     * Yields 20 entries: j itself, then stages 1 to 19 in numeric order as
     * StatHelper.toStatValue(time - j), or -1 when absent. Stages 0 and 20 to 22 are never
     * written. Example: with j=1000 and only DNS_START at 1012, the array is [1000,
     * toStatValue(12), -1, ... -1].
     */
    public String toJson(long j) {
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(j);
        for (int i = 1; i <= 19; i++) {
            Long l = this.timestamps.get(Integer.valueOf(i));
            if (l != null) {
                jSONArray.put(com.didiglobal.rabbit.stat.StatHelper.toStatValue(l.longValue() - j));
            } else {
                jSONArray.put(-1L);
            }
        }
        return jSONArray.toString();
    }

    public void reset() {
    }

    /**
     * A plain numeric compare: after STAGE_CONNECTION_RELEASED (11),
     * hasReached(STAGE_RESPONSE_BODY=10) is true but hasReached(STAGE_RESPONSE_HEADERS=12) is
     * false.
     */
    public boolean hasReached(@StageDef int i) {
        return this.stage >= i;
    }

    /**
     * Unlike recordStage, this leaves stage untouched.
     */
    public void recordCallStart(long j) {
        this.timestamps.put(Integer.valueOf(STAGE_CALL_START), Long.valueOf(j));
    }

    public void setCallTiming(@NonNull Call call, long j) {
        this.callTiming = new p50.CallTiming(j);
    }

    @NonNull
    public p50.CallTiming getCallTiming() {
        p50.CallTiming timing = this.callTiming;
        // The placeholder is not stored, so each call with no timing builds a new one and changes
        // to it are lost.
        return timing == null ? new p50.CallTiming(-1L) : timing;
    }

    public void setHandshake(@NonNull Handshake handshake) {
        this.handshake = new p50.HandshakeInfo(handshake);
    }

    public void setException(@NonNull IOException iOException) {
        this.exception = iOException;
    }

    @Nullable
    public IOException getException() {
        return this.exception;
    }

    public void readResponse(Response response) {
        this.responseCode = response.code();
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    /**
     * The flag passed to RouteInfo is true when this attempt has no usable SECURE_END time (absent
     * or -1). It is also true when the last stages in callRecord has the identical SECURE_END
     * time, and false otherwise, including when that list is empty.
     */
    public void checkSameHost(@NonNull final Connection connection, @NonNull final CallRecord callRecord, final String str) {
        long longValue;
        boolean z = false;
        Long l = this.timestamps.get(Integer.valueOf(STAGE_SECURE_END));
        if (!(l == null || l.longValue() == -1)) {
            longValue = l.longValue();
            if (callRecord.stages.size() > 0) {
                CallStages lastStages = callRecord.stages.get(callRecord.stages.size() - 1);
                Long l2 = lastStages.getTimestamps().get(Integer.valueOf(STAGE_SECURE_END));
                if (!(l2 == null || l2.longValue() == -1 || l2.longValue() != longValue)) {
                    z = true;
                }
            }
        } else {
            z = true;
        }
        // Assigned before the try, so the route is kept even if the host lookup below throws.
        this.route = new p50.RouteInfo(connection, z);
        try {
            if (!this.fallback) {
                final InetAddress inetAddress = this.route.inetAddress;
                if (inetAddress != null) {
                    final String hostName = inetAddress.getHostName();
                    final String str2 = DeviceUtils.getHostAddress(inetAddress);
                    // All three strings must be non-empty. Fallback is set when the given host str
                    // differs from getHostName() while getHostName() equals
                    // DeviceUtils.getHostAddress(); if str equals the host name, nothing changes.
                    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(hostName) && !TextUtils.isEmpty(str2) && !str.equals(hostName) && hostName.equals(str2)) {
                        this.fallback = true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    public p50.StageTiming getStageTiming() {
        p50.StageTiming timing = this.stageTiming;
        return timing == null ? new p50.StageTiming() : timing;
    }

    public boolean isFallback() {
        return this.fallback;
    }

    public void setStageTiming(@NonNull Call call, long j) {
        this.stageTiming = new p50.StageTiming(j);
    }

    public CallStages getPrevious() {
        return this.previous;
    }

    public void setPrevious(CallStages callStages) {
        this.previous = callStages;
    }

    public p50.HandshakeInfo getHandshake() {
        return this.handshake;
    }

    public int getStage() {
        return this.stage;
    }

    public Map<Integer, Long> getTimestamps() {
        return this.timestamps;
    }

    @NonNull
    public p50.RouteInfo getRoute() {
        p50.RouteInfo routeInfo = this.route;
        // Like the timing getters, the empty RouteInfo is built fresh on every call while route is
        // null.
        return routeInfo == null ? new p50.RouteInfo(null, null, null) : routeInfo;
    }

    public CallStages copyStages(int i) {
        // The copy starts with stage at STAGE_CALL_START and a null previous; route, handshake,
        // exception and fallback are not carried over.
        CallStages okhttpConnectionStages = new CallStages(this.record);
        int i2 = 0;
        // Copies keys 0 to i-1 and fills gaps with -1. For example, i=3 with only stage 0 recorded
        // gives {0: t, 1: -1, 2: -1}.
        while (i2 < i) {
            Long l = this.timestamps.get(Integer.valueOf(i2));
            okhttpConnectionStages.timestamps.put(Integer.valueOf(i2), Long.valueOf(l == null ? -1 : l.longValue()));
            i2++;
        }
        return okhttpConnectionStages;
    }

    /** When this attempt was closed; 0 while open. */
    public long endTime;
    public boolean dnsMatched;
    public long requestBodySize;
    public long responseBodySize;

    /**
     * True when this stage's time was recorded (TimingListener's stage numbers).
     */
    public boolean hasStage(int i) {
        // Placeholders of -1 written by copyStages count as recorded here.
        return this.timestamps.containsKey(i);
    }

    /** The time of stage i, -1 when unrecorded. */
    public long getStageTime(int i) {
        Long l = this.timestamps.get(i);
        return l == null ? -1 : l;
    }

    public void finish(long j) {
        this.endTime = j;
    }

    /** A new attempt of the same call, linked back to this one. */
    public CallStages next() {
        // The new attempt starts empty: no timestamps, stage at STAGE_CALL_START, and fallback
        // false.
        CallStages next = new CallStages(this.record);
        next.previous = this;
        return next;
    }

    public void setDnsMatched(boolean dnsMatched) {
        this.dnsMatched = dnsMatched;
    }

    public void setRequestBodySize(Call call, long size) {
        this.requestBodySize = size;
    }

    public void setResponseBodySize(Call call, long size) {
        this.responseBodySize = size;
    }

    /**
     * Source retention drops this annotation at compile time; it only marks parameters that take
     * the STAGE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StageDef {
    }
}
