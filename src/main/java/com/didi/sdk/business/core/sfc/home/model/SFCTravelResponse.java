package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 司机的行程列表.
 */
public class SFCTravelResponse extends SFCDataResponse {
}
