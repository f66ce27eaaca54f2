/*
 * Holds storage settings fixed at construction in public final fields, which callers read
 * directly.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * The storage config: storageType 1 is SharedPreferences, 2 is MMKV.
 */
public final class Config {
    public final Application app;
    public final boolean debuggable;
    public final int storageType;
    public final boolean systemLog;

    public Config(Application app, boolean debuggable, int storageType, boolean systemLog) {
        this.app = app;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.systemLog = systemLog;
    }
}
