// Stand-in for the toggle SDK (Apollo): told when any toggle changes.
package com.didichuxing.apollo.sdk.observer;

public interface OnToggleStateChangeListener {
    void onStateChanged();
}
