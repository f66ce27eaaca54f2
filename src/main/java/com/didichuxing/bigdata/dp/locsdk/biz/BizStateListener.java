/*
 * Callback for a business's new state, with its package and business names.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

public interface BizStateListener {
    void onBizStateChanged(BizState newState, String packageName, String bizName);
}
