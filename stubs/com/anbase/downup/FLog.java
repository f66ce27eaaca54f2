// Stand-in for the transfer library's (com.anbase.downup) log: android.util.Log.
package com.anbase.downup;

import android.util.Log;

public final class FLog {
    private FLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
