package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

/**
 * A filter of offered orders, registered through SPI (META-INF/services); none is registered in
 * this app.
 */
public interface FilterListener {

    boolean matches(BroadOrderI order);

    /** How a matched order is reported. */
    ReportType getReportType();

    FilterReportModelI getReportModel();

    interface ReportType {
        int getValue();
    }
}
