// Stand-in for the map base library's log: lines go to the app's hawaii logger (e2.HawaiiLog).
package com.didi.hawaii.log;

import e2.HawaiiLog;

public final class HWLog {

    public static void log(String tag, String msg) {
        HawaiiLog.log(tag, msg);
    }
}
