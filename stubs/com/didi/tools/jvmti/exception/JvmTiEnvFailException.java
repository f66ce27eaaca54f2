// Stand-in for the JVMTI agent library's error: the runtime's debug flags could not be changed.
package com.didi.tools.jvmti.exception;

public class JvmTiEnvFailException extends RuntimeException {
    public JvmTiEnvFailException(String brand, String model, String manufacturer, String release) {
        super("JVMTI env failed on " + brand + " " + model + " (" + manufacturer + ", Android " + release + ")");
    }
}
