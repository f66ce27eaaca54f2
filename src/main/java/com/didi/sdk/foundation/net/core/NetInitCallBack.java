package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.List;

/**
 * What the host app hands the net layer at init.
 */
public interface NetInitCallBack {
    Context getAppContext();

    boolean isDebuggable();

    AppInfo getAppInfo();

    /** Null: sendNewRequest sends nothing. */
    INetNewRequestConfig getNewRequestConfig();

    /** Null: IDC is off. */
    INetIDCConfig getIdcConfig();

    void showTipsToast(String msg);

    String getIdc();

    List<String> getDomains();
}
