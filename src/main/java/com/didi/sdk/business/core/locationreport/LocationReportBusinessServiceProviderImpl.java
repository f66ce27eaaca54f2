/*
 * Marked with ServiceProvider for LocationReportBusinessService. Each method forwards to the
 * CollectLocationInfoManager singleton. The static log method is shared with
 * UploadServiceController.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;

import spi.ServiceProvider;

/**
 * The location report service: hands each call to {@link CollectLocationInfoManager}.
 */
@ServiceProvider(LocationReportBusinessService.class)
public class LocationReportBusinessServiceProviderImpl implements LocationReportBusinessService {

    public static final String TAG = "LocationReport";

    /**
     * Joins the parts with no separator, so callers add their own spaces. For example, log("upload
     * ", "a") logs "upload a".
     */
    public static void log(String... parts) {
        ApiLogger.getInstance().info(TAG, String.join("", parts));
    }

    @Override
    public void setReportInterval(int status) {
        CollectLocationInfoManager.getInstance().updateStatus(status);
    }

    @Override
    public void reportOrder(FilterOrderI order) {
        CollectLocationInfoManager.getInstance().updateOrderInfo(order);
    }

    @Override
    public void setReportType(int type) {
        // Makes the same call as setReportInterval, so the type is passed to updateStatus as a
        // status.
        CollectLocationInfoManager.getInstance().updateStatus(type);
    }

    @Override
    public void stop() {
        // Stopping does not clear the order; it only calls resetReportInterval.
        CollectLocationInfoManager.getInstance().resetReportInterval();
    }
}
