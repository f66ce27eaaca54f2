/*
 * Fixed build settings for the download package: its version name, package name, debug off and a
 * release build type.
 */
package e20;

public final class DownloadConfig {
    public static final String VERSION_NAME = "1.9.4";
    public static final String PACKAGE_NAME = "com.didichuxing.pkg.download";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
