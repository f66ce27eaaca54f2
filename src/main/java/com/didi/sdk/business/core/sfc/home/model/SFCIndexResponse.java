package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 顺风车首页数据.
 */
public class SFCIndexResponse extends SFCDataResponse {
}
