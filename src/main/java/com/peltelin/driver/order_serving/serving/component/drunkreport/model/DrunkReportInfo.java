package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer of the drunk-driving info request; data is what the caller is handed.
 */
public class DrunkReportInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
    }
}
