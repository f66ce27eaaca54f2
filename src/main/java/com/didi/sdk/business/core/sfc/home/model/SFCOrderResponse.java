package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.business.core.sfc.SFCDataResponse;

/**
 * One page of the hitch order list.
 */
public class SFCOrderResponse extends SFCDataResponse {
}
