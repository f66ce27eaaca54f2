/*
 * Reports the trip-end evaluate state as one event whose only attribute, "state", carries the
 * given value.
 */
package com.peltelin.driver.order_serving;

import com.didi.sdk.business.api.ReportSdk;

import java.util.Collections;

/**
 * Events of the serving and trip-end pages.
 */
public class ServingOmegaUtil {
    public static final String EVENT_EVALUATE_STATE = "hh_trip_end_evaluate_state";

    public static void trackEvaluateState(int state) {
        ReportSdk.getInstance().trackEvent(EVENT_EVALUATE_STATE, Collections.singletonMap("state", state));
    }
}
