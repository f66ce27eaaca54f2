package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 顺风车首页活动.
 */
public class SFCActResponse extends SFCDataResponse {
}
