/*
 * Receives OkHttp call events and stamps each one into the CallRecord tagged on the call's
 * request, as a numeric stage code with an uptime timestamp. installListener must run first,
 * because it builds that record and copies it into the request's tags by reflection. Every
 * callback goes through stageRecord, which rolls the current stage record over into finishedStages
 * when a code repeats, for example a second connectStart on the same call. The failure callbacks
 * also attach the IOException. callEnd hands the record to onEnd, and callFailed hands it to
 * onFailed.
 */
package o50;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.DnsUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingListener extends EventListener {
    /**
     * Null when the reflective lookup fails, in which case installListener throws instead of
     * attaching a record.
     */
    @Nullable
    public static Field tagsField;

    static {
        try {
            Field tagsField = Request.class.getDeclaredField("tags");
            tagsField.setAccessible(true);
            // Assigned only after setAccessible succeeds, so the static field is either null or
            // ready for get and set.
            TimingListener.tagsField = tagsField;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        stageRecord(call, 1);
    }

    public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        stageRecord(call, 2);
    }

    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        // When no record is tagged, stageRecord returns a fresh untagged CallRecord. This setter
        // and the others then run on a throwaway object instead of failing.
        stageRecord(call, 3).setDomain(domainName);
    }

    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        CallRecord info = stageRecord(call, 4);
        // Only the first resolved address is compared. With an empty list, only the stage is
        // stamped.
        if (inetAddressList.size() > 0) {
            InetAddress inetAddress = inetAddressList.get(0);
            String httpDnsKey = DnsUtil.getMappedHost(inetAddress);
            if (httpDnsKey != null) {
                String ip = inetAddress.getHostName();
                String key = DnsUtil.getMappedHost(inetAddress);
                info.currentStage.setDnsMatched(ip.equals(key));
            }
        }
    }

    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        stageRecord(call, 5);
    }

    public void secureConnectStart(@NonNull Call call) {
        stageRecord(call, 6);
    }

    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        CallRecord info = stageRecord(call, 7);
        if (handshake != null) {
            info.currentStage.setHandshake(handshake);
        }
    }

    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        stageRecord(call, 8);
    }

    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        // Failure stages use codes 20 to 22, above the normal codes 1 to 19, and they also keep
        // the exception. This one adds the route that failed as well.
        CallRecord info = stageRecord(call, 20);
        info.currentStage.setException(ioe);
        info.currentStage.setRoute(inetSocketAddress, proxy, protocol);
    }

    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        stageRecord(call, 9);
    }

    /**
     * Static, so it can be called from outside the listener with a request path. With a null
     * connection, only code 10 is stamped.
     */
    public static void onConnectionAcquired(@NonNull Call call, Connection connection, String path) {
        CallRecord info = stageRecord(call, 10);
        if (connection != null) {
            info.currentStage.checkSameHost(connection, info, path);
        }
    }

    public void requestBodyStart(@NonNull Call call) {
        stageRecord(call, 13);
    }

    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        // Sets the size on whichever stage record stageRecord left current. That is a new record
        // if code 14 had already been stamped.
        stageRecord(call, 14).currentStage.setRequestBodySize(call, byteCount);
    }

    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        CallRecord info = stageRecord(call, 21);
        info.currentStage.setException(ioe);
    }

    public void responseHeadersStart(@NonNull Call call) {
        stageRecord(call, 15);
    }

    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        stageRecord(call, 16).getReport().setResponse(response);
    }

    public void responseBodyStart(@NonNull Call call) {
        stageRecord(call, 17);
    }

    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        CallRecord info = stageRecord(call, 18);
        info.currentStage.setResponseBodySize(call, byteCount);
    }

    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        CallRecord info = stageRecord(call, 22);
        info.currentStage.setException(ioe);
    }

    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        CallRecord info = stageRecord(call, 19);
        info.onFailed(call, ioe);
    }

    public void callEnd(@NonNull Call call) {
        // Shares code 19 with callFailed. If both run on one call, the second one rolls the stage
        // record over before its handler runs.
        CallRecord info = stageRecord(call, 19);
        info.onEnd(call);
    }

    public void onRequestStart(@NonNull Call call, @NonNull Request request) {
        stageRecord(call, 12);
    }

    public void onRequestIdHeader(@NonNull Call call) {
        CallRecord info = stageRecord(call, 11);
        // Reads the request id header only when the record holds a request. Otherwise only the
        // stage is stamped.
        if (info.request != null) {
            info.getReport().setRequestId(info.request.header("didi-header-rid"));
        }
    }

    public void callRelease(@NonNull Call call) {
        CallRecord cache = CallRecord.fromCall(call);
        if (cache != null) {
            cache.release(call);
        }
    }

    /**
     * Records the time of a stage; a stage that was already recorded closes the
     * current stage record and starts a new one.
     */
    public static CallRecord stageRecord(Call call, int callStage) {
        CallRecord callRecord = CallRecord.fromCall(call);
        if (callRecord != null) {
            // A repeated code closes the current record at the time that code was first stamped.
            // For example, if connectStart comes at 100 and again at 300, the record ends with 100
            // and moves to finishedStages, and 300 is stamped on the record returned by next().
            if (callRecord.currentStage.hasStage(callStage)) {
                callRecord.finishedStages.add(callRecord.currentStage);
                callRecord.currentStage.finish(callRecord.currentStage.getStageTime(callStage));
                callRecord.currentStage = callRecord.currentStage.next();
            }
            // Uptime excludes deep sleep and never jumps when the wall clock changes, so the
            // differences between stages stay consistent.
            callRecord.currentStage.recordStage(callStage, SystemClock.uptimeMillis());
        } else {
            callRecord = new CallRecord();
        }
        return callRecord;
    }

    public void installListener(@NonNull Call call, EventListener listener) {
        if (tagsField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        }
        try {
            CallRecord sCallRecord = new CallRecord();
            sCallRecord.setStartTime(SystemClock.uptimeMillis());
            sCallRecord.setListener(listener);
            // A Call offers no way to swap its request. So the record goes into a rebuilt request,
            // and that request's tags map is then moved onto the original request.
            Request newRequest = call.request().newBuilder()
                    .tag(CallRecord.class, sCallRecord)
                    .build();
            // Copy the tags of the rebuilt request into the call's original request
            tagsField.set(call.request(), tagsField.get(newRequest));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // Rethrown as an unchecked exception, so callers see the failure instead of getting a
            // call with no record.
            throw new RuntimeException("FirstInterceptor tagField set failed!", e);
        }
    }
}
