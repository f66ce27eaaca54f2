/*
 * Fixed build flags and identity values. As compile-time constants, they are copied into every
 * class that reads them.
 */
package pp;

public final class BuildInfo {

    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_ENABLED = true;
    public static final String PACKAGE_NAME = "com.didi.sdk.keyreport";
    public static final boolean IS_MOCK = false;

}
