package com.didi.sdk.business.core.broadorder.api.model;

/**
 * What a filter reports for an order it matched.
 */
public interface FilterReportModelI {
}
