// Stand-in for the push SDK's log switch: keeps the level set (the SDK writes nothing here).
package com.didi.sdk.push;

public final class PushLog {
    private static volatile int level = 8;

    private PushLog() {
    }

    public static void setLevel(int level) {
        PushLog.level = level;
    }

    public static int getLevel() {
        return level;
    }
}
