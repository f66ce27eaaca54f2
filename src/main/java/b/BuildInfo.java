/*
 * Fixed build constants: the version name and code, the application id, a release build type, an
 * empty flavor and a debug flag set to false.
 */
package b;

public final class BuildInfo {
    public static final String versionName = "1.0.16";

    public static final String flavor = "";

    public static final String buildType = "release";

    public static final int versionCode = 8;

    public static final String applicationId = "com.example.ocr";

    public static final boolean debug = false;

}
