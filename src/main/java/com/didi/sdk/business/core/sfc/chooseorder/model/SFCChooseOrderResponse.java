package com.didi.sdk.business.core.sfc.chooseorder.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 选单页数据.
 */
public class SFCChooseOrderResponse extends SFCDataResponse {
}
