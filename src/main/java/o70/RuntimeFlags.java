/*
 * Holds two public mutable static booleans, debugEnabled and initialized, both false until
 * assigned.
 */
package o70;

public final class RuntimeFlags {

    public static boolean debugEnabled = false;

    public static boolean initialized = false;

}
