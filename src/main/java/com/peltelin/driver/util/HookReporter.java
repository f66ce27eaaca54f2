package com.peltelin.driver.util;

import com.didi.sdk.business.api.ReportSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each call of a hooked privacy API, with the call stack that made it.
 */
public final class HookReporter {

    public static final String EVENT_ID = "tech_privacy_hook_call";

    public static void record(final String code, final String callStack, final String extra) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("code", code);
        attrs.put("call_stack", callStack);
        attrs.put("extra", extra);
        ReportSdk.getInstance().trackEvent(EVENT_ID, attrs);
    }
}
