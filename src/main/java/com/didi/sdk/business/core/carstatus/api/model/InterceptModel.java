/*
 * Holds two dialog descriptions. OnlineStateBusinessService.showIntercept shows only currentData.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * An intercept dialog and the one that follows it.
 */
public class InterceptModel {
    /**
     * When this is null, showIntercept shows nothing and returns false.
     */
    private DialogServiceProvider.DialogInfo currentData;
    private DialogServiceProvider.DialogInfo nextData;

    public DialogServiceProvider.DialogInfo getCurrentData() {
        return currentData;
    }

    public void setCurrentData(DialogServiceProvider.DialogInfo currentData) {
        this.currentData = currentData;
    }

    /**
     * This class has no setter for nextData.
     */
    public DialogServiceProvider.DialogInfo getNextData() {
        return nextData;
    }
}
