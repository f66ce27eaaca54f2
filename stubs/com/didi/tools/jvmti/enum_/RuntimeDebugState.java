// Stand-in for the JVMTI agent library's runtime debug states (passed by ordinal).
package com.didi.tools.jvmti.enum_;

public enum RuntimeDebugState {
    KNonJavaDebuggable,
    KJavaDebuggableAtInit
}
