package com.didichuxing.bigdata.dp.locsdk.biz;

/**
 * The state of a business using the location SDK.
 */
public enum BizState {
    START, STOP
}
