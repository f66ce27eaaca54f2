package o50;

import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The timing of one call, carried as its request's tag (TimingListener.installListener): the
 * attempt being recorded, the finished ones and the interceptor timings.
 */
public class CallRecord {
    public final InterceptorTimer interceptorTimer = new InterceptorTimer();
    /** Finished attempts, oldest first. */
    public final List<CallStages> finishedStages = new ArrayList<>();
    /** The same list under the name CallStages reads. */
    public final List<CallStages> stages = finishedStages;
    public CallStages currentStage = new CallStages(this);
    public Request request;
    /** The host name the call looked up. */
    public String domain;
    public EventListener listener;
    public long startTime;
    public long endTime;
    public final Report report = new Report();

    /** The record installed on the call's request; null when none is. */
    public static CallRecord fromCall(Call call) {
        return call.request().tag(CallRecord.class);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Report getReport() {
        return report;
    }

    public void onFailed(Call call, IOException e) {
        currentStage.setException(e);
        onEnd(call);
    }

    public void onEnd(Call call) {
        endTime = SystemClock.uptimeMillis();
        currentStage.finish(endTime);
    }

    public void release(Call call) {
        request = null;
    }

    /** What the call answered. */
    public static class Report {
        public int responseCode;
        public String requestId;

        public void setResponse(Response response) {
            responseCode = response.code();
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }
    }
}
