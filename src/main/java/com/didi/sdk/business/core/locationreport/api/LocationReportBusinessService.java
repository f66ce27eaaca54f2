package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;

import spi.SpiLoader;

/**
 * The location report (coordinate stream) service; its provider is registered through SPI.
 */
public interface LocationReportBusinessService {

    static LocationReportBusinessService getInstance() {
        return SpiLoader.load(LocationReportBusinessService.class).get();
    }

    /**
     * Sets the report interval by the business status (9999 online, 10000 offline, 1 serving).
     */
    void setReportInterval(int status);

    /** The order the stream reports; null clears it. */
    void reportOrder(FilterOrderI order);

    void setReportType(int type);

    /** Restores the interval of the online state. */
    void stop();
}
