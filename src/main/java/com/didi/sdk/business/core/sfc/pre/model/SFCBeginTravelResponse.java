package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 开始行程的结果.
 */
public class SFCBeginTravelResponse extends SFCDataResponse {
}
