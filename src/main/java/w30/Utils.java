/*
 * A final class with no members, so it cannot be subclassed.
 */
package w30;

public final class Utils {
}
