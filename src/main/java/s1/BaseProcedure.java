/*
 * Holds the result reporting shared by procedures. Both callbacks become tracker events whose ids
 * come from the subclass through getErrorCode and getResultCode. onResult logs the error code and
 * params, and sendResult logs the whole ProcedureResult as JSON.
 */
package s1;

import com.didi.greatwall.frame.http.data.ProcedureResult;

import json.JsonUtils;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseProcedure implements Procedure {

    @Override
    public void onResult(int error, JSONObject params) {

        HashMap<String, Object> hashMap = new HashMap<>(2);
        hashMap.put("code", error);
        // A null params is recorded as an empty string, so the result key is always present in the
        // event.
        hashMap.put("result", params != null ? params.toString() : "");
        tracker.EventTracker.getInstance().trackEvent(getErrorCode(), hashMap);
    }

    @Override
    public void sendResult(ProcedureResult map) {

        tracker.EventTracker.getInstance().trackEvent(getResultCode(),
            Collections.singletonMap("ProcedureResult", JsonUtils.toJson(map)));
    }

    public abstract String getResultCode();

    public abstract String getErrorCode();

}
