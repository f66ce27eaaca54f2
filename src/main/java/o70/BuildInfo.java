/*
 * Fixed build constants: a release build type with debugging off, plus the application id, version
 * code, version name and variant.
 */
package o70;

public final class BuildInfo {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.example.app";

    public static final int VERSION_CODE = 1201260801;

    public static final String VERSION_NAME = "1.26.8";

    public static final String VARIANT = "hundredone64";
}
