package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.omega.sdk.Omega;

import java.util.LinkedHashMap;
import java.util.Map;

import spi.SpiLoader;

/**
 * The app's analytics: every send form goes one way to Omega, with the params put by putParam
 * added to each event (the event's own attributes win on the same key).
 */
public final class ReportSdk {
    private static final ReportSdk INSTANCE = new ReportSdk();

    private final Map<String, Object> params = new LinkedHashMap<>();
    private ServiceConfig config;

    public static ReportSdk getInstance() {
        return INSTANCE;
    }

    public static ReportSdk instance() {
        return INSTANCE;
    }

    public static ReportSdk get() {
        return INSTANCE;
    }

    public static ReportSdk getTracker() {
        return INSTANCE;
    }

    public void init(ServiceConfig config) {
        this.config = config;
    }

    public void putParam(String key, Object value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    /** The page type the registered PageTracker gives the activity; null without one. */
    public String getPageName(Activity activity) {
        PageTracker tracker = SpiLoader.load(PageTracker.class).get();
        return tracker == null ? null : tracker.getPageType(activity);
    }

    public void track(String eventId, String label, Map<String, ?> attrs) {
        Map<String, Object> all;
        synchronized (params) {
            all = new LinkedHashMap<>(params);
        }
        if (attrs != null) {
            all.putAll(attrs);
        }
        Omega.trackEvent(eventId, label, all);
    }

    public void trackEvent(String eventId) {
        track(eventId, null, null);
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        track(eventId, null, attrs);
    }

    public void report(String eventId) {
        track(eventId, null, null);
    }

    public void report(String eventId, Map<String, ?> attrs) {
        track(eventId, null, attrs);
    }

    public void sendEvent(String eventId, Map<String, ?> attrs) {
        track(eventId, null, attrs);
    }

    public void event(String eventId) {
        track(eventId, null, null);
    }

    /** Errors go to the log, not to Omega. */
    public void error(String tag, Throwable e) {
        ApiLogger.getInstance().error(tag, String.valueOf(e), e);
    }
}
