// Stand-in for the toggle SDK (Apollo): told once the toggle values are loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
