/*
 * Sends collected location info to dUploadCollectInfo. uploadNow sends at once, and scheduleUpload
 * sends after a delay on the main looper; both paths end in upload. upload reads the CollectInfo
 * and the force flag from the Bundle, adds the current latitude and longitude from
 * LocationProvider, and sends with a single callback that only logs.
 */
package com.didi.sdk.business.core.locationreport.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.core.locationreport.CollectInfo;
import com.didi.sdk.business.core.locationreport.LocationReportBusinessServiceProviderImpl;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * Uploads the collected info: one POST to {@link #PATH} with the action, the CollectInfo's fields,
 * "force" and the last location. The answer is only logged.
 */
public final class UploadServiceController {

    public static final String PATH = "dUploadCollectInfo";

    /**
     * Tied to the main looper, so delayed uploads run on the main thread. Each posted runnable
     * holds its bundle until it runs.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * One stateless callback shared by every upload. The request id is ignored.
     */
    private static final NetRequestCallback<BaseNetResponse> CALLBACK = new NetRequestCallback<BaseNetResponse>() {
        @Override
        public void onReceiveResponse(String id, BaseNetResponse response) {
            // A null response logs "errno null".
            LocationReportBusinessServiceProviderImpl.log("upload answered errno ", String.valueOf(response == null ? null : response.errno));
        }

        @Override
        public void onReceiveError(String id, BaseNetResponse response) {
            // A null response logs only the "upload failed " prefix.
            LocationReportBusinessServiceProviderImpl.log("upload failed ", response == null ? "" : response.errno + " " + response.errmsg);
        }
    };

    private UploadServiceController() {
    }

    public static void uploadNow(String action, Bundle bundle) {
        // Passes no context and request code 0. upload never reads the context.
        upload(null, action, bundle, 0);
    }

    /**
     * The request code names the upload kind in the log only.
     */
    public static void upload(Context context, String action, Bundle bundle, int requestCode) {
        // For example, upload(null, "x", b, 3) logs "upload x request code 3".
        LocationReportBusinessServiceProviderImpl.log("upload ", action, " request code ", String.valueOf(requestCode));
        NetParam.Builder builder = new NetParam.Builder().setPath(PATH).addParam("action", action);
        // A null bundle throws here. A missing key skips the CollectInfo fields. A value of
        // another Serializable type throws ClassCastException.
        CollectInfo info = (CollectInfo) bundle.getSerializable("param_collect_info");
        if (info != null) {
            // The oid param is sent only when an order is set.
            if (info.mOrder != null) {
                builder.addParam("oid", info.mOrder.getOrderId());
            }
            // These fields are sent as stored, including zero values.
            builder.addParam("gps_source", info.gpsSource)
                    .addParam("biz_status", info.bizStatus)
                    .addParam("state", info.state)
                    .addParam("car_level", info.carLevel);
        }
        // getBoolean returns false when the force key is absent. The location is read at send
        // time, so a delayed upload carries the position when it runs, not when it was scheduled.
        builder.addParam("force", bundle.getBoolean("force"))
                .addParam("lat", LocationProvider.getInstance().getLatitude())
                .addParam("lng", LocationProvider.getInstance().getLongitude());
        NetRequestManager.getInstance().sendRequest(builder.build(), CALLBACK);
    }

    public static void scheduleUpload(Context context, String action, Bundle bundle, int requestCode, long delayMs) {
        // The bundle is read only when the runnable runs, so changes made to it during the delay
        // are sent. A delay of 0 still waits for a later turn of the looper.
        HANDLER.postDelayed(() -> upload(context, action, bundle, requestCode), delayMs);
    }
}
