/*
 * Sends analytics events through Omega. When OrderStore holds pay params, it adds the current
 * order's business id, order id, status, car level and source to the attributes first.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    /**
     * 埋点时统一补充business_id、order_id等当前订单参数
     */
    public static void track(String eventId, @Nullable Map<String, Object> attrs) {
        UniversalPayParams mPayParams = OrderStore.INSTANCE.getPayParams();
        if (mPayParams != null) {
            // A null map is replaced only when pay params exist; with no params, a null map is
            // passed straight to trackEvent.
            if (attrs == null) {
                attrs = new HashMap<String, Object>();
            }
            // These puts write into the caller's own map and overwrite any same-named keys it set.
            attrs.put(OmegaConstant.EventKey.BUSINESS_ID, mPayParams.bid);
            attrs.put(OmegaConstant.EventKey.ORDER_ID, mPayParams.oid);
            attrs.put(OmegaConstant.EventKey.ORDER_STATUS, mPayParams.orderStatus);
            attrs.put(OmegaConstant.EventKey.CAR_LEVEL, mPayParams.carLevel);
            // Prepaid orders always report 1; for example, isPrepay false with source 2 reports 2.
            attrs.put(OmegaConstant.EventKey.SOURCE, mPayParams.isPrepay ? 1 : mPayParams.source);
        }
        Omega.trackEvent(eventId, attrs);
    }

    public static void track(String eventId) {
        track(eventId, null);
    }
}
