/*
 * Compile-time constants for a release, non-debug build: package name and version name.
 */
package t40;

/**
 * Build info.
 */
final public class BuildInfo {

	final public static String BUILD_TYPE = "release";
	
	final public static boolean IS_DEBUG = false;
	
	final public static String PACKAGE_NAME = "com.didichuxing.upgrade";

	final public static String VERSION_NAME = "2.2.48-androidx";

}
