/*
 * Fixed metadata for the quality-collection build: debug off, version name, release build type,
 * SDK package and a type code of 1.
 */
package quality;

/**
 * SDK build config.
 *
 */
public final class QualityConfig {

    public static final boolean   DEBUG = false;
    public static final String    VERSION_NAME = "1.0";
    public static final String    BUILD_TYPE = "release";
    public static final String    SDK_PACKAGE = "com.didichuxing.mas.sdk.quality.collect";
    public static final int       TYPE_ONE = 1;

}
