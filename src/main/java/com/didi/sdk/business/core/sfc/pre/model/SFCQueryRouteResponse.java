package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 行程路线: data is the route dialog's model.
 */
public class SFCQueryRouteResponse extends BaseNetResponse {
    public SFCRouteDialogModel data;

    public SFCRouteDialogModel getRouteDialogModel() {
        return data;
    }
}
