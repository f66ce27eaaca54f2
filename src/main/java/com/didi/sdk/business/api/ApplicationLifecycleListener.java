package com.didi.sdk.business.api;

/**
 * The lifecycle methods LifecycleDispatcher may call on a listener; it declares none.
 */
public interface ApplicationLifecycleListener {
}
