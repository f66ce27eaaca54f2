// Stand-in for the JVMTI agent library (libjvmtiapm.so) and its Java face: a device-level part.
// There is no agent on this host: every native call answers "not available" (-1 or nothing), and
// the loaded classes asked for are handed to the coverage tracker as the agent's class callback does.
package com.didi.tools.jvmti;

import android.util.Log;

import java.util.List;

import ex.CoverageReporter;

public class NativeLib {
    private static final String TAG = "jvmti";
    public static final int NOT_AVAILABLE = -1;

    public void attachInit() {
        Log.i(TAG, "attachInit: no JVMTI agent on this host");
    }

    public void attachRelease() {
        Log.i(TAG, "attachRelease: no JVMTI agent on this host");
    }

    public void getLoadedClasses(List<String> classes) {
        CoverageReporter.INSTANCE.trackClasses(classes);
    }

    public int setJdwpAllow(boolean allow) {
        return NOT_AVAILABLE;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return NOT_AVAILABLE;
    }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stack = thread.getStackTrace();
        for (int i = 0; i < stack.length && i < maxCount; i++) {
            sb.append(stack[i]).append('\n');
        }
        return sb.toString();
    }
}
