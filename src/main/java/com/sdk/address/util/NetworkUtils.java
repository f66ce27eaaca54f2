/*
 * Classifies a failed request from its IOException alone; no other state is consulted.
 */
package com.sdk.address.util;

import java.io.IOException;

public class NetworkUtils {
    /**
     * 请求本身失败（带有 IOException）即为网络错误；null 表示服务端有应答但结果不对
     */
    public static boolean isNetworkError(IOException error) {
        return error != null;
    }
}
