/*
 * Fixed constants for the release build: package name, a debug flag that is off, and the build
 * type.
 */
package d1;

/**
 * SDK build config.
 *
 */
public final class FlpBuildConfig {

    public static final String PACKAGE_NAME = "com.didi.flp";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
