package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * The answer to the order detail request: the order under data.
 */
public class OrderDetailResponse extends BaseNetResponse {
    public NOrderInfo data;
}
