package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 行程详情.
 */
public class SFCTravelDetailResponse extends SFCDataResponse {
}
