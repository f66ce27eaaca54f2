package xx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class VdrBuildConfig {
  /**
   * This is fixed at false, so any branch on DEBUG takes the release path.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.vdr";
  public static final String BUILD_TYPE = "release";
}
