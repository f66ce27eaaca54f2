package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 改变路线的结果.
 */
public class SFCChangeRouteResponse extends SFCDataResponse {
}
