package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer of the arrival request: data is the intercept dialog to show.
 */
public class ApplyArrivedResponse extends BaseNetResponse {
    public InterceptModel data;

    public InterceptModel getInterceptModel() {
        return data;
    }
}
