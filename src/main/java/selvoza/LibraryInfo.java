package selvoza;

/**
 * The `LibraryInfo` class contains static build meta-data about this glide library, such as the
 * version and the build variant.
 */
public final class LibraryInfo {

  /** The application id of the library. */
  public static final String APPLICATION_ID = "com.didichuxing.saimageloader.glidev3adapter";

  /** Whether this is a debug build. */
  public static final boolean DEBUG = false;

  /** The internal version name. */
  public static final String VERSION_NAME = "1.0.8";

  /** The version code. */
  public static final int VERSION_CODE = 1;

  /** The build type of the product. */
  public static final String BUILD_TYPE = "release";

  /** Optional product flavor of the build. */
  public static final String FLAVOR = "";

  /** Do not use. */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.didichuxing.saimageloader.glidev3adapter";
}
