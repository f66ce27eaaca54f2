package com.didi.sdk.business.core.sfc.chooseorder.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * 取消行程前的提示信息.
 */
public class SFCPreCancelTravelInfoResponse extends SFCDataResponse {
}
