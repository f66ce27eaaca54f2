/*
 * Both methods write through ApiLogger's shared instance: log at info level, d at debug level.
 */
package com.sdk.address.util;

import com.didi.sdk.business.api.ApiLogger;

/**
 * 地址模块日志，交给 ApiLogger
 */
public class AddressLogger {
    public static void log(String tag, String msg) {
        ApiLogger.getInstance().info(tag, msg);
    }

    public static void d(String tag, String msg) {
        ApiLogger.getInstance().debug(tag, msg);
    }
}
